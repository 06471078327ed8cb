/*
 * Bridges geofence settings to the React side. Each public method sends a ReactEmitAction through
 * the inherited request, with parameters built by ReactTransferParams, and a parser lambda turns
 * the JSON reply into view rows, a success flag or a GeoFence. The methods share no state. Create
 * and edit report true for any reply, while delete checks the list that comes back.
 */
package com.elteto.data.interactor.settings

import com.elteto.data.interactor.BaseInteractor
import com.elteto.data.model.request.CreateGeoFenceRq
import com.elteto.data.model.request.EditGeoFenceAndPlaceRq
import com.elteto.data.model.settings.GeoFence
import com.elteto.data.model.settings.SettingItemDetail
import com.elteto.data.model.settings.origin.AlertSetting
import com.elteto.react.module.ReactEmitAction
import com.elteto.react.module.ReactTransferParams
import com.elteto.ui.alert.model.Severity
import com.elteto.ui.settings.main.SettingItemType
import com.google.gson.Gson
import io.reactivex.Observable
import org.json.JSONObject
import javax.inject.Inject

class GeofenceInteractor @Inject constructor() : BaseInteractor() {

    fun getGeofencesAlert(): Observable<ArrayList<SettingItemDetail>> {
        // Errors are replaced by an empty list, so subscribers get an empty geofence list instead
        // of an error. Each AlertSetting in the reply becomes one AlertsGeofenceItem row.
        return this.request(ReactEmitAction.GetGeofencesAlert, null) { Gson().fromJson(it, Array<AlertSetting>::class.java) }
                .map { mapGeoFenceToView(it) }
                .onErrorReturnItem(arrayListOf())
    }

    fun deleteGeoFence(sclId: String): Observable<Boolean> {
        // The reply is read as the geofence list left after deletion, and success means the
        // deleted sclId is absent. For example, deleting c gives true for the reply [a, b] and
        // false for [a, c].
        return this.request(ReactEmitAction.DeleteGeoFence, ReactTransferParams.deleteGeoFenceParams(sclId)) { Gson().fromJson(it, Array<AlertSetting>::class.java).toList() }
                .map { !it.any { f -> f.sclId == sclId } }
    }

    fun createGeoFence(createdGeoFence: GeoFence): Observable<Boolean> {
        // Throws NullPointerException before any request if name or address is null. New geofences
        // always get Warning severity.
        val rq = CreateGeoFenceRq(createdGeoFence.name!!,
                createdGeoFence.address!!,
                createdGeoFence.name!!,
                createdGeoFence.radius,
                createdGeoFence.latitude,
                createdGeoFence.longitude,
                Severity.Warning.value
        )
        // The reply content is ignored, because the parser yields true for any reply.
        return this.request(ReactEmitAction.CreateGeoFence, ReactTransferParams.createGeoFenceParams(rq)) { true }
    }

    fun editGeoFence(geoFence: GeoFence): Observable<Boolean> {
        // Unlike create, nullable fields pass through unchecked, and the geofence's own severity
        // and condition are kept.
        val rq = EditGeoFenceAndPlaceRq(
                geoFence.id,
                geoFence.placeId,
                geoFence.name,
                geoFence.address,
                geoFence.name,
                geoFence.radius,
                geoFence.latitude,
                geoFence.longitude,
                geoFence.severity.value,
                geoFence.condition)
        return this.request(ReactEmitAction.EditGeoFence, ReactTransferParams.editGeoFenceParams(rq)) { true }
    }

    fun getLocationByPlaceId(placeId: String): Observable<GeoFence> {
        return this.request(ReactEmitAction.GetGeoFenceInfoToEdit, ReactTransferParams.getGeoFenceInfoToEditParams(placeId)) {
            val json = JSONObject(it)
            // The coordinates field holds an escaped JSON string. Stripping the backslashes lets
            // it be parsed as a second object holding properties and geometry.
            val coordinatesStr = json.getString("coordinates").replace("\\", "")
            val newJson = JSONObject(coordinatesStr)

            val properties = newJson.getJSONObject("properties")
            val geometryJson = newJson.getJSONObject("geometry")
            // getJSONObject, getJSONArray and getDouble throw JSONException when their key is
            // missing, which fails the stream.
            val coordinates = geometryJson.getJSONArray("coordinates")

            GeoFence().apply {
                this.placeId = placeId
                name = json.optString("id")
                address = json.optString("address")
                radius = properties.getDouble("radius")
                // Coordinates follow GeoJSON order [longitude, latitude], so index 1 is latitude
                // and index 0 is longitude. optDouble yields NaN for a missing entry.
                latitude = coordinates.optDouble(1)
                longitude = coordinates.optDouble(0)
            }
        }
    }

    /**
     * Wraps each AlertSetting, in input order, as the detail of one geofence row. An empty array
     * gives an empty list.
     */
    private fun mapGeoFenceToView(data: Array<AlertSetting>): ArrayList<SettingItemDetail> {
        val res = ArrayList<SettingItemDetail>()
        data.forEach {
            res.add(SettingItemDetail(SettingItemType.AlertsGeofenceItem, null).apply { detail = it })
        }
        return res
    }
}
