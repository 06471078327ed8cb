package com.elteto.common.utils

import android.content.Context
import com.elteto.data.model.Environment
import com.google.gson.Gson
import io.reactivex.Observable

/**
 * Reads the server environments from the app's assets.
 */
class EnvironmentUtils(private val context: Context) {

    fun getEnvironmentList(): Observable<List<Environment>> = Observable.fromCallable {
        val json = context.assets.open(Constants.ENVIRONMENTS_FILE_NAME).bufferedReader().use { it.readText() }
        Gson().fromJson(json, Array<Environment>::class.java).toList()
    }
}
