/*
 * Fetches alerts for a vehicle over a time range through the base interactor's request call. It
 * parses the JSON reply into alert and place lists, then groups them by date for display using the
 * account's speed unit.
 */
package com.elteto.data.interactor

import com.elteto.common.utils.AlertUtils
import com.elteto.data.AppData
import com.elteto.data.model.alert.AlertEntity
import com.elteto.data.model.alert.AlertRp
import com.elteto.data.model.alert.Place
import com.elteto.react.module.ReactEmitAction
import com.elteto.react.module.ReactTransferParams
import com.elteto.ui.alert.model.AlertItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import org.json.JSONObject
import javax.inject.Inject

class AlertListInteractor @Inject constructor() : BaseInteractor() {

    fun getAlerts(vehicleSclId: String?, rangeTime: Pair<Long, Long>): Observable<List<AlertItem>> {

        return request(ReactEmitAction.GettingAlert, ReactTransferParams.getAlertParams(vehicleSclId, rangeTime.first, rangeTime.second)) {
            val jsonObj = JSONObject(it)
            val alerts = ArrayList<AlertEntity>()
            val places = ArrayList<Place>()
            val gson = Gson()

            // Each key of "alerts" maps to a JSON array of alerts. All the arrays are merged into
            // one list, so the grouping by key is lost.
            val rawAlerts = jsonObj.getJSONObject("alerts")
            val keys = rawAlerts.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val jsonSubArray = rawAlerts.getString(key)
                val subList = gson.fromJson<List<AlertEntity>>(jsonSubArray, object : TypeToken<List<AlertEntity>>() {}.type)
                alerts.addAll(subList)
            }

            // The "places" value is read back as text and parsed by Gson into a list of Place.
            val rawPlaces = jsonObj.getString("places")
            val listOfRawPlace = gson.fromJson<List<Place>>(rawPlaces, object : TypeToken<List<Place>>() {}.type)
            places.addAll(listOfRawPlace)

            return@request AlertRp(alerts, places)
        }.map {
            // Turns the parsed AlertRp into date-grouped AlertItems; the speed unit is read when
            // this mapping runs.
            AlertUtils.groupByDate(it.alerts, it.places, AppData.getSpeedUnit())
        }
    }
}
