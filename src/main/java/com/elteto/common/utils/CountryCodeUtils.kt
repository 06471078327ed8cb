package com.elteto.common.utils

import android.content.Context
import com.elteto.data.model.CountryCode
import com.google.gson.Gson
import io.reactivex.Observable

/**
 * Reads the dial codes and the time zones from the app's assets.
 */
class CountryCodeUtils(private val context: Context) {

    fun getCountryCode(): Observable<List<CountryCode>> = Observable.fromCallable {
        Gson().fromJson(readAsset(Constants.Assets.COUNTRY_CODE_FILE_NAME), Array<CountryCode>::class.java).toList()
    }

    fun getTimeZone(): Observable<List<String>> = Observable.fromCallable {
        Gson().fromJson(readAsset(Constants.Assets.TIME_ZONE_FILE_NAME), Array<String>::class.java).toList()
    }

    private fun readAsset(name: String) = context.assets.open(name).bufferedReader().use { it.readText() }
}
