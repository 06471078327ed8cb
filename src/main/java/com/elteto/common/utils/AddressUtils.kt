/*
 * Reverse-geocodes a latitude and longitude into one line of address text inside a Single that
 * emits a pair of an optional error and the text, with "..." whenever no address comes out.
 * Connectivity is checked before the Single is built, so offline callers get an ApiException with
 * the ErrorNoInternet code and no lookup runs.
 */
package com.elteto.common.utils

import android.content.Context
import android.location.Geocoder

import com.elteto.common.extension.isConnected
import com.elteto.data.error.ApiException
import com.elteto.data.model.common.ErrorApiDetails

import io.reactivex.Single

import java.util.Locale

class AddressUtils(private val context: Context) {

    fun getLocation(latitude: Double?, longitude: Double?): Single<Pair<Throwable?, String>> {
        if (!context.isConnected()) {
            return Single.just(Pair(noInternetException(), "..."))
        }
        // Any exception inside the callable, such as an empty result list at [0], is printed and
        // becomes a null error with "...".
        return Single.fromCallable<Pair<Throwable?, String>> {
            if (latitude != null && longitude != null) {
                val geocoder = Geocoder(context, Locale.getDefault())
                // Asks for at most one result and uses the first.
                val address = geocoder.getFromLocation(latitude, longitude, 1)!![0]
                val line1 = address.getAddressLine(0)
                val city = address.locality
                val state = address.adminArea
                val country = address.countryCode
                val zip = address.postalCode
                var addressString = ""
                if (line1 != null && line1 != "") addressString += line1
                else {
                    if (city != null && city != "")
                        addressString += ", $city"
                    if (state != null && state != "")
                        addressString += ", $state"
                    if (country != null && country != "")
                        addressString += ", $country"
                    if (zip != null && zip != "")
                        addressString += ", $zip"
                    addressString = addressString.removePrefix(", ")
                }
                return@fromCallable Pair(null, if (addressString.isEmpty()) "..." else addressString)
            } else Pair(IllegalArgumentException(), "...")
        }.onErrorReturn { it.printStackTrace(); Pair(null, "...") }
    }

    private fun noInternetException(): ApiException {
        val errorDetails = ErrorApiDetails(Constants.ApiErrorCode.ErrorNoInternet.code)
        return ApiException(errorDetails)
    }
}
