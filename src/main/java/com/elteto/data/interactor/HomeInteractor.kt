/*
 * Turns home-screen React calls for one vehicle into typed Observables. Some calls decode straight
 * into a model class. Others reshape the raw response text in a lambda, deriving immobilizer
 * state, counting unread alerts, or ignoring the body. The logo and image calls return the
 * response text as a string.
 */
package com.elteto.data.interactor

import com.elteto.common.utils.MobilityUtils
import com.elteto.common.utils.SharedPreferencesUtils
import com.elteto.data.model.SecureParkState
import com.elteto.data.model.Vehicle
import com.elteto.data.model.request.MobilityRq
import com.elteto.data.model.vehicle.MobilityStatus
import com.elteto.data.model.vehicle.immobilize.Immobilize
import com.elteto.react.module.ReactEmitAction
import com.elteto.react.module.ReactTransferParams
import com.google.gson.Gson
import io.reactivex.Observable
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class HomeInteractor @Inject constructor(): BaseInteractor() {

    fun getAssetHomePage(vehicleSclId: String): Observable<Vehicle> {
        val param = ReactTransferParams.getAssetHomePage(vehicleSclId)
        return request(ReactEmitAction.GetHomeAsset, param, Vehicle::class.java)
    }

    fun setSecureParkStatus(deviceId: String, isNewState: Boolean): Observable<SecureParkState> {
        return request(
            ReactEmitAction.SetSecureParkStatus,
            ReactTransferParams.changeSecureParkStatusParams(deviceId, isNewState),
            SecureParkState::class.java
        )
    }

    /**
     * All five arguments are packed into one MobilityRq.
     */
    fun setMobilityStatus(password: String, deviceId: String, action: String, requestId: String, vehicleSclId: String): Observable<Boolean> {
        val mobilityRq = MobilityRq(password, deviceId, action, requestId, vehicleSclId)

        // The response body is ignored, so each response emits true.
        return request(ReactEmitAction.SetMobilityStatus, ReactTransferParams.setMobilityStatus(mobilityRq)) {
            return@request true
        }
    }

    fun getMobilityStatus(vehicleSclId: String): Observable<MobilityStatus> {
        return request(ReactEmitAction.GetMobilityStatus, ReactTransferParams.getMobilityStatus(vehicleSclId)) {
            var list: List<Immobilize> = mutableListOf()
            // Only this exact compact text is treated as failure; any other body is parsed as an
            // Immobilize array. On failure, an empty list reaches MobilityUtils.getStatus.
            if (!it.contains("\"status\":\"failed\"")) {
                val response = Gson().fromJson(it, Array<Immobilize>::class.java)
                list = response.toList()
            }
            val status = MobilityUtils.getStatus(list)
            // This must run after getStatus, because the view state is derived from the computed
            // status.
            status.stateView = MobilityUtils.getStateViewByStatus(status)
            status
        }
    }

    fun getAlertCount(vehicleId: String, fromTime: Long, toTime: Long): Observable<Int> {
        val param = ReactTransferParams.getAlertCountParams(vehicleId, fromTime, toTime)
        return request(ReactEmitAction.GettingAlertCount, param) {
            // If "accountAlerts" or its "data" array is missing, getJSONObject or getJSONArray
            // throws JSONException inside the mapper.
            val jsonAlert = JSONObject(it)
            val accountAlerts = jsonAlert.getJSONObject("accountAlerts")
            val data: JSONArray = accountAlerts.getJSONArray("data")
            // The stored value is compared in milliseconds. While it is 0, the count stays 0 and
            // no alert is examined.
            val latestReadTime = SharedPreferencesUtils.getLong("Latest_read_time")
            var alertCount = 0
            // Counts alerts created after the last read time; creation times are in seconds
            if (latestReadTime != 0L) {
                for (i in 0 until data.length()) {
                    // For example, a creationTime of 1,700,000,000 becomes 1,700,000,000,000 ms
                    // and counts only if it is later than the stored read time.
                    if (data.getJSONObject(i).getLong("creationTime") * 1000 > latestReadTime) {
                        alertCount++
                    }
                }
            }
            return@request alertCount
        }
    }

    fun getBrandingLogoUrl(): Observable<String> {
        return request(ReactEmitAction.BrandingLogo, null)
    }

    /**
     * A null vehicle type is passed on to the params builder as is.
     */
    fun getVehicleImageUrl(vehicleType: String?): Observable<String> {
        return request(ReactEmitAction.VehicleImage, ReactTransferParams.getVehicleImage(vehicleType))
    }

    fun getVehicleLogoUrl():  Observable<String> {
        return request(ReactEmitAction.VehicleLogo, null)
    }
}
