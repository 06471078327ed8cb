/*
 * Describes one place record with its times kept as strings. customerId and name are typed Any, so
 * Gson keeps whatever JSON type arrives.
 */
package com.elteto.data.model.alert

data class Place(
    val address: String? = null,
    val coordinates: String? = null,
    val creationTime: String? = null,
    val customerId: Any? = null,
    val id: String? = null,
    val lastModifiedTime: String? = null,
    val name: Any? = null,
    val sclId: String? = null,
    val type: String? = null
)
