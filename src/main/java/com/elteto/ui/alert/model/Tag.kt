/*
 * Tag is a Parcelable marker type with two nested subtypes: TimeRange carries an optional start
 * and end Date, and AlertType carries a Filter.Type. Each class writes its own fields in
 * writeToParcel and has its own CREATOR companion that rebuilds only that class. The parcel holds
 * no record of which subtype was written, so the reader must use the CREATOR of the class that
 * wrote it. The base Tag writes nothing and reads back as an empty instance.
 */
package com.elteto.ui.alert.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

open class Tag() : Parcelable {
    constructor(parcel: Parcel) : this()

    class TimeRange() : Tag() {
        // Both dates default to the moment the object is built through the no-argument
        // constructor, and either may be set to null.
        var startTime: Date? = Date()
        var endTime: Date? = Date()

        constructor(parcel: Parcel) : this() {
            // Reads must match the write order in writeToParcel, start then end, or the two dates
            // come back swapped.
            startTime = parcel.readSerializable() as Date?
            endTime = parcel.readSerializable() as Date?
        }

        constructor(startTime: Date?, endTime: Date?) : this() {
            this.startTime = startTime
            this.endTime = endTime
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(startTime)
            parcel.writeSerializable(endTime)
        }

        override fun describeContents(): Int {
            return 0
        }

        // The creator is typed as Creator<Tag> but always builds a TimeRange, so arrays it makes
        // are typed as Tag.
        companion object CREATOR : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel): Tag {
                return TimeRange(parcel)
            }

            override fun newArray(size: Int): Array<Tag?> {
                return arrayOfNulls(size)
            }
        }
    }

    class AlertType() : Tag() {
        /**
         * Only the two secondary constructors assign this field. Reading it on an instance built
         * with the bare constructor throws UninitializedPropertyAccessException.
         */
        lateinit var type: Filter.Type
        constructor(parcel: Parcel) : this() {
            type = parcel.readSerializable() as Filter.Type
        }

        constructor(type: Filter.Type) : this() {
            this.type = type
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel): Tag {
                return AlertType(parcel)
            }

            override fun newArray(size: Int): Array<Tag?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The base class has no fields, so it writes nothing and Tag(parcel) reads nothing back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            return Tag(parcel)
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }
}
