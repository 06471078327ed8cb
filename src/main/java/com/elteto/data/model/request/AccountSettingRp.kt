/*
 * Holds account profile and preference fields, with language defaulting to "en", and serializes
 * them to JSON through Gson.
 */
package com.elteto.data.model.request

import com.google.gson.Gson

class AccountSettingRp(
    val accountName: String,
    val firstname: String,
    val lastname: String,
    val loginPref: String,
    val password: String,
    val assetUid: String,
    val unitsystem: String,
    val timezone: String,
    val language: String = "en"
) {
    fun toJson(): String {
        val gson = Gson()
        // Each property, password included, becomes a JSON key under its Kotlin name.
        return gson.toJson(this)
    }
}
