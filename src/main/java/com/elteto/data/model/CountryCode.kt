/*
 * Holds a country's name, dial code and code. @SerializedName binds dialCode to the JSON key
 * dial_code for Gson.
 */
package com.elteto.data.model

import com.google.gson.annotations.SerializedName

data class CountryCode(
    @SerializedName("name") val name: String?,
    @SerializedName("dial_code") val dialCode: String?,
    @SerializedName("code") val code: String?
)
