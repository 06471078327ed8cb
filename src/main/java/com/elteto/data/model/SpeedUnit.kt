/*
 * Pairs speed units with string forms and parses strings back to units.
 */
package com.elteto.data.model

enum class SpeedUnit(val value: String) {
    NONE("null"),
    MPH("mph"),
    KPH("kph");

companion object {
    /**
     * Case-sensitive; other input gives NONE.
     */
    fun fromString(value: String): SpeedUnit {
        return when (value) {
            "kph" -> KPH
            "mph" -> MPH
            else -> NONE
            }
        }
    }
}
