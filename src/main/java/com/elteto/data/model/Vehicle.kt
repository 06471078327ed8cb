/*
 * Holds one vehicle's reported state, covering identity, location, engine, battery, speed, fuel,
 * contacts and user data, with every field but two allowed to be null.
 */
package com.elteto.data.model

/**
 * Equality, hashing and copy() cover all these var properties, so changing a field after storing
 * the object in a hash-based set or map changes its hash. secureParkSwitch and fuelPercent are
 * non-null, so every constructor call must supply them.
 */
data class Vehicle(
    var accountId: String?,
    var attributes: Attributes?,
    var batteryVoltage: List<BatteryVoltage>?,
    var contacts: List<Contact>?,
    var currentVehicleAddress: String?,
    var deviceId: String?,
    var engineSpeed: List<EngineSpeed>?,
    var engineState: String?,
    var eventCode: String?,
    var heading: String?,
    var name: String?,
    var placeSclId: String?,
    var position: Position?,
    var secureParkSwitch: Boolean,
    var sequenceNumber: Int?,
    var status: String?,
    var updateTime: String?,
    var userData: UserData?,
    var validLatitude: Double?,
    var validLongitude: Double?,
    var vehicleId: String?,
    var vehicleLicensePlate: Any?,
    var vehicleSclId: String?,
    var vehicleSpeed: List<VehicleSpeed>?,
    var vin: String?,
    var fuelPercent:Float,
    var assetType: String?
)
