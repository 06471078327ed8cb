/*
 * Holds a user's language and units system as mutable, nullable strings.
 */
package com.elteto.data.model

data class Preferences(
    var language: String?,
    var units_system: String?
)
