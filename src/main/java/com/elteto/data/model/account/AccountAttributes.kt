/*
 * Bundles an account's id, location, theme details and time zone as non-null strings.
 */
package com.elteto.data.model.account

data class AccountAttributes(
    var id: String,
    var location: String,
    var theme_name: String,
    var theme_id: String,
    var theme_logo_path: String,
    var timeZone: String
)
