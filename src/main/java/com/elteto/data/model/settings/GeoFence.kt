/*
 * Describes a circular geofence alert area and carries it between Android components as a
 * Parcelable. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them (three strings, three doubles, two strings, then severity as a Serializable), or values
 * land in the wrong fields.
 */
package com.elteto.data.model.settings

import android.os.Parcel
import android.os.Parcelable
import com.elteto.data.model.settings.origin.AlertSetting
import com.elteto.ui.alert.model.Severity

class GeoFence() : Parcelable {

    var id: String? = null
    var name: String? = null
    var address: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var radius: Double = 0.0
    var placeId: String? = null
    var condition: String? = null
    /**
     * Stays Warning unless a parcel or conversion sets it.
     */
    var severity: Severity = Severity.Warning

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        address = parcel.readString()
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        radius = parcel.readDouble()
        placeId = parcel.readString()
        condition = parcel.readString()
        // Read last because writeToParcel writes severity last.
        severity = parcel.readSerializable() as Severity
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeDouble(radius)
        parcel.writeString(placeId)
        parcel.writeString(condition)
        parcel.writeSerializable(severity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeoFence> {
        override fun createFromParcel(parcel: Parcel): GeoFence {
            return GeoFence(parcel)
        }

        override fun newArray(size: Int): Array<GeoFence?> {
            return arrayOfNulls(size)
        }

        /**
         * Copies only id, name, place, condition and severity from the alert setting; address
         * keeps its default of null, and latitude, longitude and radius stay 0.0.
         */
        fun convertFromAlertSetting(alertSetting: AlertSetting): GeoFence {
            val geoFence = GeoFence()
            geoFence.id = alertSetting.sclId
            // The setting's id becomes the display name, while its sclId becomes the geofence id.
            geoFence.name = alertSetting.id
            geoFence.placeId = alertSetting.placeId
            geoFence.condition = alertSetting.condition
            geoFence.severity = Severity.fromString(alertSetting.severity)
            return geoFence
        }
    }
}
