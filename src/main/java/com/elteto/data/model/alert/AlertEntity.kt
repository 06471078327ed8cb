/*
 * Holds one alert record read from JSON by Gson. Every field has a default, so keys absent from
 * the JSON leave null, 0 or 0.0.
 */
package com.elteto.data.model.alert

import com.google.gson.annotations.SerializedName

/**
 * The names are crossed: JSON key vehicleUId fills vehicleId, and JSON key vehicleId fills
 * vehicleSclId.
 */
data class AlertEntity(
    val accountId: String? = null,
    val actualValue: String? = null,
    val configuredValue: String? = null,
    val creationTime: Long = 0,
    val driverId: String? = null,
    val latitude: Double = 0.0,
    val location: String? = null,
    val longitude: Double = 0.0,
    val plcSclId: String? = null,
    val severity: String? = null,
    val type: String? = null,
    val uniqueId: String? = null,
    val units: String? = null,
    @SerializedName("vehicleUId")
    val vehicleId: String? = null,
    @SerializedName("vehicleId")
    val vehicleSclId: String? = null
)
