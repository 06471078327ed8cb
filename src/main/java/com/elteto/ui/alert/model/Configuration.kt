/*
 * Place id and value pair that is Parcelable, so it can travel inside an Alert's parcel.
 */
package com.elteto.ui.alert.model

import android.os.Parcel
import android.os.Parcelable

data class Configuration(val placeId: String?, val value: String?) : Parcelable {
    /**
     * Reads both strings in the same order writeToParcel writes them. Either one may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(placeId)
            writeString(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Configuration> {
        override fun createFromParcel(parcel: Parcel): Configuration {
            return Configuration(parcel)
        }

        override fun newArray(size: Int): Array<Configuration?> {
            return arrayOfNulls(size)
        }
    }
}
