/*
 * Holds optional language and units system settings, both defaulting to null.
 */
package com.elteto.data.model.account

data class Preferences(
    val language: String? = null,
    val units_system: String? = null
)
