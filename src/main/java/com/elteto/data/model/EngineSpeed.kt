/*
 * Holds an engine speed reading as two nullable strings: its unit and its value.
 */
package com.elteto.data.model

data class EngineSpeed(
    var unit: String?,
    var value: String?
)
