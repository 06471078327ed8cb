/*
 * Holds a battery voltage reading as two nullable strings: its unit and its value.
 */
package com.elteto.data.model

data class BatteryVoltage(
    var unit: String?,
    var value: String?
)
