/*
 * Holds a location, time zone and theme id, name and logo path, all nullable.
 */
package com.elteto.data.model

data class AttributesX(
    var id: Int?,
    var location: String?,
    var theme_id: Int?,
    var theme_logo_path: String?,
    var theme_name: String?,
    var timeZone: String?
)
