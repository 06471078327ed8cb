/*
 * Holds one alert's details as mutable properties and makes it Parcelable, so it can be passed
 * through Android Parcels. The full constructor sets every property. The Parcel constructor reads
 * the values back in exactly the order writeToParcel writes them, and CREATOR calls it to rebuild
 * an Alert. The nested Type enum turns camelCase keys into alert kinds, using None for any key it
 * does not know.
 */
package com.elteto.ui.alert.model

import android.os.Parcel
import android.os.Parcelable
import com.elteto.data.model.common.MLocation
import java.util.Date

class Alert() : Parcelable {

    var id: String? = null
    var creationTime: Date? = null
    var creationTimeText: String? = null
    /**
     * These defaults (Warning severity, None type, read) stay in place until a constructor or
     * caller replaces them.
     */
    var severity = Severity.Warning
    var type = Type.None
    var configuration: Configuration? = null
    var driverId: String? = null
    var vehicleId: String? = null
    var vehicleSclId: String? = null
    var position: MLocation? = null
    var location: String? = null
    var value: String? = null
    var unit: String? = null
    var isRead = true

    /**
     * creationTime, creationTimeText, configuration and position are non-null here, so the Parcel
     * constructor must produce non-null values for them.
     */
    constructor(
        id: String?,
        creationTime: Date,
        creationTimeText: String,
        severity: Severity,
        type: Type,
        configuration: Configuration,
        driverId: String?,
        vehicleId: String?,
        vehicleSclId: String?,
        position: MLocation,
        location: String?,
        value: String?,
        unit: String?,
        isRead: Boolean = true
    ) : this() {
        this.id = id
        this.creationTime = creationTime
        this.creationTimeText = creationTimeText
        this.severity = severity
        this.type = type
        this.configuration = configuration
        this.driverId = driverId
        this.vehicleId = vehicleId
        this.vehicleSclId = vehicleSclId
        this.position = position
        this.location = location
        this.value = value
        this.unit = unit
        this.isRead = isRead
    }

    /**
     * Reads must follow writeToParcel's order exactly, so a change to one must be mirrored in the
     * other. If the written Alert had a null creationTime, configuration or position, the cast or
     * !! throws here. A null creationTimeText comes back as an empty string. The final byte
     * becomes isRead: 1 gives true and 0 gives false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as Date,
        parcel.readString() ?: "",
        parcel.readSerializable() as Severity,
        parcel.readSerializable() as Type,
        parcel.readParcelable(Configuration::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(MLocation::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * isRead is written as the byte 1 or 0 because the Parcel constructor reads a byte and treats
     * any nonzero value as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeSerializable(creationTime)
            writeString(creationTimeText)
            writeSerializable(severity)
            writeSerializable(type)
            writeParcelable(configuration, flags)
            writeString(driverId)
            writeString(vehicleId)
            writeString(vehicleSclId)
            writeParcelable(position, flags)
            writeString(location)
            writeString(value)
            writeString(unit)
            writeByte(if (isRead) 1 else 0)
        }
    }

    /**
     * A value of 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Alert> {
        override fun createFromParcel(dest: Parcel): Alert {
            return Alert(dest)
        }

        /**
         * Parcel uses this when it unmarshals arrays of Alert. Each slot starts as null.
         */
        override fun newArray(size: Int): Array<Alert?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * value holds a display label, and it can differ from the entry name: ManualPlugged shows
     * "Mobilized" and ManualImmobilized shows "Immobilized".
     */
    enum class Type(val value: String) {
        None("None"),
        UnexpectedFuelDrop("Unexpected Fuel Drop"),
        UnpluggedDevice("Unplugged Device"),
        SecureParkNow("Secure Park Now"),
        SecureParkCurfew("Secure Park Curfew"),
        TowAlert("Tow Alert"),
        Crash("Crash"),
        Plugged("Plugged"),
        AutoImmobilized("Auto Immobilized"),
        AuxActivate("Aux Activate"),
        AuxDeactivate("Aux Deactivate"),
        ManualImmobilized("Immobilized"),
        ManualPlugged("Mobilized"),
        StopThreshold("Stop Threshold"),
        IdleThreshold("Idle Threshold"),
        AuxOffline("Aux Offline"),
        Dwelling("Dwelling"),
        DeviceOffline("Device Offline"),
        LowBattery("Low Battery"),
        Speeding("Speeding"),
        Geofence("Geofence"),
        Geopolygon("Geopolygon");

        companion object {
            /**
             * Matching is exact and case-sensitive on camelCase keys. "lowBattery" gives
             * LowBattery, but "LowBattery", the label "Low Battery", or null all give None.
             */
            fun fromString(value: String?): Type {
                return when (value) {
                    "unexpectedFuelDrop" -> UnexpectedFuelDrop
                    "unpluggedDevice" -> UnpluggedDevice
                    "secureParkNow" -> SecureParkNow
                    "secureParkCurfew" -> SecureParkCurfew
                    "towAlert" -> TowAlert
                    "crash" -> Crash
                    "plugged" -> Plugged
                    "autoImmobilized" -> AutoImmobilized
                    "auxActivate" -> AuxActivate
                    "auxDeactivate" -> AuxDeactivate
                    "manualImmobilized" -> ManualImmobilized
                    "manualPlugged" -> ManualPlugged
                    "stopThreshold" -> StopThreshold
                    "idleThreshold" -> IdleThreshold
                    "auxOffline" -> AuxOffline
                    "dwelling" -> Dwelling
                    "deviceOffline" -> DeviceOffline
                    "lowBattery" -> LowBattery
                    "speeding" -> Speeding
                    "geofence" -> Geofence
                    "geopolygon" -> Geopolygon

                    else -> None
                }
            }
        }
    }

}
