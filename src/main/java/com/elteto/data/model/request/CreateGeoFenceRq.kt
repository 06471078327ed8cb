/*
 * Geofence definition: a named point given by lat and long, with radius and severity.
 */
package com.elteto.data.model.request

data class CreateGeoFenceRq(
    val id: String,
    val address: String,
    val name: String,
    val radius: Double,
    val lat: Double,
    val long: Double,
    val severity: String
)
