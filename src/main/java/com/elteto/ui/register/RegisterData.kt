/*
 * Carries a user's registration details between screens as a Parcelable, in two forms:
 * MobileNumber and Email. Each form writes its string fields to a Parcel in a fixed order. It
 * rebuilds itself by reading the fields back in that same order, turning any null read into an
 * empty string. Its companion CREATOR lets the platform recreate it from a Parcel.
 */
package com.elteto.ui.register

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.elteto.common.extension.getPureCountryCode

abstract class RegisterData : Parcelable {
    /**
     * All fields start empty. Only mobileNumber and countryCode can be set through a constructor;
     * the rest are set by assigning the properties.
     */
    @SuppressLint("ParcelCreator")
    class MobileNumber() : RegisterData() {
        var mobileNumber = ""
        var password = ""
        var countryCode = ""
        var txnId = ""
        var token = ""

        constructor(
            mobileNumber: String,
            countryCode: String?,
        ) : this() {
            this.mobileNumber = mobileNumber
            // A null country code is stored as an empty string, which keeps every field non-null.
            this.countryCode = countryCode ?: ""
        }

        /**
         * The read order must match writeToParcel exactly; otherwise values would land in the
         * wrong fields.
         */
        constructor(parcel: Parcel) : this() {
            mobileNumber = parcel.readString() ?: ""
            password = parcel.readString() ?: ""
            countryCode = parcel.readString() ?: ""
            txnId = parcel.readString() ?: ""
            token = parcel.readString() ?: ""
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(mobileNumber)
            parcel.writeString(password)
            parcel.writeString(countryCode)
            parcel.writeString(txnId)
            parcel.writeString(token)
        }

        override fun describeContents(): Int = 0

        /**
         * Joins the result of getPureCountryCode() on countryCode directly to mobileNumber, with
         * no separator.
         */
        val username get() = countryCode.getPureCountryCode() + mobileNumber

        /**
         * Named CREATOR so the platform finds it as the static CREATOR field when unparceling.
         */
        companion object CREATOR : Parcelable.Creator<RegisterData> {
            override fun createFromParcel(parcel: Parcel): RegisterData = MobileNumber(parcel)

            override fun newArray(size: Int): Array<RegisterData?> = arrayOfNulls(size)
        }
    }

    @SuppressLint("ParcelCreator")
    class Email() : RegisterData() {
        var email = ""
        var password = ""
        var txnId = ""
        var token = ""

        constructor(email: String) : this() {
            this.email = email
        }

        /**
         * Reads email, password, txnId and token in the same order that writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this() {
            email = parcel.readString() ?: ""
            password = parcel.readString() ?: ""
            txnId = parcel.readString() ?: ""
            token = parcel.readString() ?: ""
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(email)
            parcel.writeString(password)
            parcel.writeString(txnId)
            parcel.writeString(token)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<RegisterData> {
            override fun createFromParcel(parcel: Parcel): RegisterData = Email(parcel)

            override fun newArray(size: Int): Array<RegisterData?> = arrayOfNulls(size)
        }
    }
}
