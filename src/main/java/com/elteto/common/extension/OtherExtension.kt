/*
 * Small helpers for Gson parsing, list copying, country-code cleanup and matching API error codes
 * on thrown errors.
 */
package com.elteto.common.extension

import com.elteto.common.utils.Constants
import com.elteto.data.error.ApiException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJson(json: String): T? {
    return fromJson(json, object: TypeToken<T>() {}.type)
}

fun <T> List<T>.toArrayList(): ArrayList<T> {
    return ArrayList(this)
}

fun String?.getStringWithoutSpace(): String? {
    return this?.trim()?.replace(" ", "")
}

/**
 * Trims, strips every space, then every plus sign: " +36 1 " becomes "361"; null stays null.
 */
fun String?.getPureCountryCode(): String? {
    return this.getStringWithoutSpace()?.replace("+", "")
}

fun String?.getFormattedCountryCode(): String? {
    return this.getStringWithoutSpace()
}

/**
 * True only when the throwable is an ApiException whose detail carries the same code; a missing
 * detail gives false.
 */
fun Throwable.isApiException(error: Constants.ApiErrorCode): Boolean {
    if (this is ApiException) {
        if (this.detail?.errorCode == error.code) return true
    }
    return false
}

fun Throwable.isApiException(errorCode: Int): Boolean {
    if (this is ApiException) {
        if (this.detail?.errorCode == errorCode) return true
    }
    return false
}
