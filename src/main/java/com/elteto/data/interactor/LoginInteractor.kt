/*
 * Handles sign-in and the first asset load through React requests. Login decodes into
 * UserCertificate. The asset call parses the raw response in place and returns the vehicle list
 * together with optional user attributes.
 */
package com.elteto.data.interactor

import android.util.Log
import com.elteto.data.model.Environment
import com.elteto.data.model.Vehicle
import com.elteto.data.model.account.AttributeData
import com.elteto.data.model.account.UserCertificate
import com.elteto.react.module.ReactEmitAction
import com.elteto.react.module.ReactTransferParams
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.Observable
import javax.inject.Inject
import org.json.JSONObject

class LoginInteractor @Inject constructor() : BaseInteractor() {

    /**
     * The remember-me flag is only forwarded in the login params.
     */
    fun onLogin(
        emailOrPhone: String,
        password: String,
        isRememberMe: Boolean
    ): Observable<UserCertificate> {
        return request(
            ReactEmitAction.Login,
            ReactTransferParams.loginParams(emailOrPhone, password, isRememberMe),
            UserCertificate::class.java
        )
    }

    /**
     * This only sends the change request and does not persist the selection.
     */
    fun onEnvironmentChange(environment: Environment) {
        request(ReactEmitAction.Environment.valueKey, ReactTransferParams.environmentChangeParam(environment))
    }

    /**
     * The response must be a JSON object, or the JSONObject constructor throws.
     */
    fun getAssets(): Observable<Pair<List<Vehicle>, AttributeData?>> {
        return request(ReactEmitAction.GetVehicles, null) {
            var list: List<Vehicle> = mutableListOf()
            var userAttr: AttributeData? = null
            val jsonObject = JSONObject(it)
            // Without a "vehicles" key, the pair carries an empty list rather than null.
            if (jsonObject.has("vehicles")) {
                val gsonBuilder = GsonBuilder()
                val gson = gsonBuilder.create()
                val response = gson.fromJson(
                    jsonObject.get("vehicles").toString(),
                    Array<Vehicle>::class.java
                )
                list = response.toList()
            }
            // Without "userAttributes", the second element of the pair is null.
            if (jsonObject.has("userAttributes")) {
                val userAttributes = jsonObject.get("userAttributes").toString()
                // Logs the full attributes JSON at error level on each call.
                Log.e("getAssets", "userAttributes :: $userAttributes")
                userAttr = Gson().fromJson(userAttributes, AttributeData::class.java)
            }
            return@request Pair(list, userAttr)
        }

    }
}
