/*
 * Holds a speed as two nullable strings, its unit and value.
 */
package com.elteto.data.model

data class VehicleSpeed(

    var unit: String?,
    var value: String?
)
