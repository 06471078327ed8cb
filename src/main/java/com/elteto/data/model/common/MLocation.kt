/*
 * Carries an optional latitude/longitude pair with span deltas that default to 0.01, and
 * implements Parcelable so it can pass through Android Parcels.
 */
package com.elteto.data.model.common

import android.os.Parcel
import android.os.Parcelable

data class MLocation(
    val lat: Double? = null,
    val lng: Double? = null,
    val latitudeDelta: Float = 0.01f,
    val longitudeDelta: Float = 0.01f
) : Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them; a null coordinate comes back
     * as null through the safe cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readFloat(),
        parcel.readFloat()
    )

    /**
     * Coordinates go through writeValue so that null survives; the deltas are non-null floats.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(lat)
        parcel.writeValue(lng)
        parcel.writeFloat(latitudeDelta)
        parcel.writeFloat(longitudeDelta)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MLocation> {
        override fun createFromParcel(parcel: Parcel): MLocation {
            return MLocation(parcel)
        }

        override fun newArray(size: Int): Array<MLocation?> {
            return arrayOfNulls(size)
        }
    }

}
