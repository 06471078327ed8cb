/*
 * Holds one trip's driver name, start and end coordinates, time bounds as strings, distance and
 * fuel figures in paired units, and durations in seconds.
 */
package com.elteto.data.model.trip.origin

/**
 * All 23 fields are nullable with no defaults, so each must be passed; paired unit values are
 * stored separately and never converted here.
 */
data class TripOrigin (
    val _id: String?,
    val driverFirstName: String?,
    val driverLastName: String?,

    val endLat: Double?,
    val endLong: Double?,
    val firstTime: String?,
    val fuelConsumedGal: Double?,
    val fuelConsumedL: Double?,
    val fuelEfficiencyKPL: Double?,
    val fuelEfficiencyMPG: Double?,
    val idlePercent: Double?,
    val lastTime: String?,
    val nightTimeDrive: Double?,
    val runningPercent: Double?,
    val startLat: Double?,
    val startLong: Double?,
    val totalKm: Double?,
    val totalMiles: Double?,
    val totalTimeSegmentSec: Double?,
    val totalTimeVehicleIdleSec: Int?,
    val totalTimeVehicleMovingSec: Int?,
    val vehicleSclId: String?,
    val vehicleUid: String?

    )
