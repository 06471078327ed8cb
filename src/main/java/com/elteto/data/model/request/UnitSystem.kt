/*
 * Two unit systems, each holding an uppercase string; fromString maps display names back to them.
 */
package com.elteto.data.model.request

sealed class UnitSystem(val unit: String) {
    object Imperial : UnitSystem("IMPERIAL")
    object Metric : UnitSystem("METRIC")

    companion object {
        /**
         * Only exact "Imperial" gives Imperial; any other input, even "IMPERIAL", falls back to
         * Metric.
         */
        fun fromString(value: String): UnitSystem {
            return when (value) {
                "Imperial" -> Imperial
                "Metric" -> Metric
                else -> Metric
            }
        }
    }
}
