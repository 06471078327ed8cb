/*
 * Alert severity levels, each with a display label, plus a parser for text keys.
 */
package com.elteto.ui.alert.model

enum class Severity(val value: String) {
    Warning("Warning"),
    Emergency("Emergency"),
    Critical("Critical");

    companion object {
        /**
         * Accepts lowercase or capitalized names. Anything else, including null, falls back to
         * Warning.
         */
        fun fromString(value: String?): Severity {
            return when (value) {
                "warning" -> Warning
                "emergency" -> Emergency
                "Warning" -> Warning
                "Emergency" -> Emergency
                "critical" -> Critical
                "Critical" -> Critical
                else -> Warning
            }
        }
    }
}
