/*
 * Request data for editing a geofence and place; every field is nullable and may be left null.
 */
package com.elteto.data.model.request

data class EditGeoFenceAndPlaceRq(
    val sclId: String?,
    val placeId: String?,

    val id: String?,
    val address: String?,
    val name: String?,
    val radius: Double?,
    val lat: Double?,
    val long: Double?,
    val severity: String?,
    val condition: String?,
) {
}
