/*
 * Turns vehicle JSON into Vehicle lists with Gson and keeps the selected-vehicle id in
 * SharedPreferencesUtils in step with AppData. mapVehicles reads an object holding "vehicles" and
 * "userAttributes" and returns the list sorted by vehicleId. getVehicleFromJson expects a bare
 * array and leaves its order as given. setSelectedVehicle should run after AppData.vehicles is
 * filled, since it looks the stored id up in that list.
 */
package com.elteto.common.utils

import android.util.Log
import com.elteto.data.AppData
import com.elteto.data.model.Vehicle
import com.elteto.data.model.account.AttributeData
import com.google.gson.Gson
import org.json.JSONObject
import timber.log.Timber

object VehicleUtils {


    /**
     * Returns null for null or empty input, or when Gson throws; the error is logged through
     * Timber.
     */
    fun getVehicleFromJson(vehicleDataJson: String?): List<Vehicle>? {
        return if (!vehicleDataJson.isNullOrEmpty()) {
            try {
                Gson().fromJson(vehicleDataJson, Array<Vehicle>::class.java).toList()
            } catch (e: Exception) {
                Timber.Forest.e(e)
                null
            }
        } else {
            null
        }
    }

    /**
     * Blank input gives null; malformed JSON is not caught, so Gson's exception reaches the
     * caller.
     */
    fun mapVehicle(json: String): Vehicle? {
        if (json.isBlank()) {
            return null
        }
        val gson = Gson()
        return gson.fromJson<Vehicle>(json, Vehicle::class.java)
    }

    fun mapVehicles(json: String): Pair<List<Vehicle>, AttributeData?> {
        var vehicles: List<Vehicle> = mutableListOf()
        var attributeData: AttributeData? = null
        // Blank input gives an empty list and null attributes rather than an error.
        if (json.isBlank()) {
            return Pair(vehicles, attributeData)
        }

        // Malformed text makes JSONObject throw JSONException, which is not caught. A missing key
        // leaves that part of the pair at its default.
        val jsonObject = JSONObject(json)
        if (jsonObject.has("vehicles")) {
            vehicles = Gson().fromJson(jsonObject.get("vehicles").toString(), Array<Vehicle>::class.java).toList()
        }
        if (jsonObject.has("userAttributes")) {
            val jsonAttributes = jsonObject.get("userAttributes").toString()
            Log.e("getAssets", "userAttributes :: $jsonAttributes")
            attributeData = Gson().fromJson(jsonAttributes, AttributeData::class.java)
        }
        vehicles = sortVehicles(vehicles)
        return Pair(vehicles, attributeData)
    }

    /**
     * A stored id missing from the current list is replaced by the selected vehicle's id, if any. A stored
     * id that is found switches the selection to that index.
     */
    fun setSelectedVehicle() {
        // The getter defaults to the empty string, so an unset id takes the else branch.
        val selectedVehicleId = SharedPreferencesUtils.getString("Selected_vehicle_scl_id")
        if (selectedVehicleId.isNotEmpty()) {
            val index = AppData.vehicles.indexOfFirst { it.vehicleSclId == selectedVehicleId }
            if (index == -1) {
                AppData.selectedVehicle?.vehicleSclId?.let { SharedPreferencesUtils.set("Selected_vehicle_scl_id", it) }
            } else {
                AppData.changeVehicle(index)
            }
        } else {
            // With nothing stored, the current selection's id is saved, if AppData has one.
            AppData.selectedVehicle?.vehicleSclId?.let { SharedPreferencesUtils.set("Selected_vehicle_scl_id", it) }
        }
    }

    /**
     * Sorts by lower-cased vehicleId, so case does not affect order; vehicles with a null id sort
     * first.
     */
    fun sortVehicles(vehicles: List<Vehicle>): List<Vehicle> {
        return vehicles.sortedBy { it.vehicleId?.toLowerCase() }
    }


}
