/*
 * Holds one week's point in the weekly chart, keyed by its start timestamp, with an optional
 * value, a screen position and a selection flag, and it can be written to and rebuilt from a
 * Parcel.
 */
package com.elteto.common.view.weeklychart

import android.os.Parcel
import android.os.Parcelable

class WeeklyValue() : Parcelable {

    var startDate = 0L
    /**
     * Null marks a week with no data, which hasValue reports.
     */
    var value: Float? = null
    var x = 0f
    var y = 0f
    var isSelected = false

    val hasValue get() = value != null

    /**
     * Fields are read in the same order writeToParcel writes them; changing the order on one side
     * garbles every field after it.
     */
    constructor(parcel: Parcel) : this() {
        startDate = parcel.readLong()
        // writeValue keeps null, so a missing value comes back as null rather than 0.
        value = parcel.readValue(Float::class.java.classLoader) as? Float
        x = parcel.readFloat()
        y = parcel.readFloat()
        // Any nonzero byte restores true.
        isSelected = parcel.readByte() != 0.toByte()
    }

    constructor(startDate: Long) : this() {
        this.startDate = startDate
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startDate)
        parcel.writeValue(value)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WeeklyValue> {
        override fun createFromParcel(parcel: Parcel) = WeeklyValue(parcel)

        override fun newArray(size: Int): Array<WeeklyValue?> {
            return arrayOfNulls(size)
        }
    }
}
