/*
 * Limits distance units to two singletons, carrying "km" or "mi"; being sealed, `when` over them
 * can be exhaustive.
 */
package com.elteto.data.model

sealed class DistanceUnit(val value: String) {
    object Kilometer : DistanceUnit("km")
    object Mile : DistanceUnit("mi")

}
