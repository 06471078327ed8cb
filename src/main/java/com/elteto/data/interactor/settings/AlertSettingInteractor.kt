/*
 * Loads and changes a device's alert settings through the inherited request call and turns each
 * response into setting rows for the view. getAllAlertSetting zips the speeding, low-battery and
 * curfew rows with one geofence row; each change method sends one new state and maps back only its
 * matching row. The private mappers each search the response for their alert type, then set on/off
 * and a subtitle. The curfew mapper also shifts its GMT window into the device's zone for display.
 * No state is kept between calls.
 */
package com.elteto.data.interactor.settings

import android.text.TextUtils
import com.elteto.common.utils.AlertUtils
import com.elteto.data.interactor.BaseInteractor
import com.elteto.data.model.request.ChangeAlertSettingRq
import com.elteto.data.model.settings.SettingItem
import com.elteto.data.model.settings.SettingItemDetail
import com.elteto.data.model.settings.SettingItemDetailOnOff
import com.elteto.data.model.settings.origin.AlertSetting
import com.elteto.data.model.settings.origin.AlertSettingRp
import com.elteto.react.module.ReactEmitAction
import com.elteto.react.module.ReactTransferParams
import com.elteto.ui.settings.main.SettingItemType
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import timber.log.Timber

class AlertSettingInteractor @Inject constructor() : BaseInteractor() {

    /**
     * zip waits for one emission from each source. A failed alert request fails the whole result.
     * A failed geofence request becomes a placeholder row instead, so the list then ends with a
     * geofence row that has no subtitle.
     */
    fun getAllAlertSetting(deviceId: String, speedUnit: String): Observable<List<SettingItem>> {
        return Observable.zip(
            getAlertSetting(deviceId, speedUnit),
            getGeofencesAlert(),
            BiFunction<List<SettingItem>, SettingItemDetail, List<SettingItem>> { alerts, geofence ->
                arrayListOf<SettingItem>().apply {
                    // The geofence row always goes last, after the speeding, low-battery and
                    // curfew rows.
                    addAll(alerts)
                    add(geofence)
                }
            }
        )
    }

    fun getAlertSetting(deviceId: String, speedUnit: String): Observable<List<SettingItem>> {
        return request(
            ReactEmitAction.GetAlertSetting,
            ReactTransferParams.getAlertSettingParams(deviceId),
            AlertSettingRp::class.java
        ).map {
            // speedUnit is used only to convert the speeding threshold shown in the subtitle.
            mapAlertSettingToView(it, speedUnit)
        }
    }

    /**
     * The response is mapped to the speeding row alone, so the caller replaces that one row, not
     * the whole list.
     */
    fun changeAlertSpeeding(newState: ChangeAlertSettingRq, speedUnit: String): Observable<SettingItem> {
        return request(
            ReactEmitAction.ChangeSpeeding,
            ReactTransferParams.getChangeAlertSpeeding(newState),
            AlertSettingRp::class.java
        ).map {
            mapAlertSpeedingToView(it, speedUnit)
        }
    }

    fun changeAlertLowBattery(newState: ChangeAlertSettingRq): Observable<SettingItem> {
        return request(
            ReactEmitAction.ChangeLowBattery,
            ReactTransferParams.getChangeAlertLowBattery(newState),
            AlertSettingRp::class.java
        ).map {
            mapLowBatteryToView(it)
        }
    }

    fun changeAlertCurfew(newState: ChangeAlertSettingRq): Observable<SettingItem> {
        return request(
            ReactEmitAction.ChangeCurfewAlert,
            ReactTransferParams.getChangeAlertCurfew(newState),
            AlertSettingRp::class.java
        ).map {
            mapCurfewToView(it)
        }
    }

    /**
     * No params are sent; the raw JSON text is parsed with Gson as an array of AlertSetting.
     */
    fun getGeofencesAlert(): Observable<SettingItemDetail> {
        return request(
            ReactEmitAction.GetGeofencesAlert,
            null,
            { it: String -> Gson().fromJson(it, Array<AlertSetting>::class.java).toList() }
        )
            .map {
                // The subtitle is the geofence count, so three alerts give "3", and the list
                // itself is kept in details.
                SettingItemDetail(type = SettingItemType.AlertsGeofence, subtitle = it.size.toString(), details = it)
            }
            .onErrorReturnItem(SettingItemDetail(type = SettingItemType.AlertsGeofence, subtitle = null))
    }

    /**
     * Uses the first speeding entry in alertSettings; if the list is null or has no such entry,
     * the row keeps its constructor values.
     */
    private fun mapAlertSpeedingToView(data: AlertSettingRp, speedUnit: String): SettingItemDetailOnOff {
        return SettingItemDetailOnOff(
            SettingItemType.AlertsSpeeding,
            null
        ).apply {
            data.alertSettings?.firstOrNull {
                it.type == AlertUtils.TypeAlertSetting.Speeding.type
            }?.let {
                // A missing isDisable flag counts as off, so only an explicit false turns the row
                // on.
                isOn = it.isDisable != null && !it.isDisable!!
                detail = it
                // The subtitle is set only for an enabled alert whose condition is all digits;
                // otherwise it stays as created.
                if (isOn && it.condition != null && TextUtils.isDigitsOnly(it.condition)) {
                    subtitle = AlertUtils.convertSpeedUnit(speedUnit, it.condition, it.unit)
                }
            }
        }
    }

    private fun mapLowBatteryToView(data: AlertSettingRp): SettingItemDetailOnOff {
        return SettingItemDetailOnOff(
            SettingItemType.AlertsLowBattery,
            null
        ).apply {
            data.alertSettings?.firstOrNull {
                it.type == AlertUtils.TypeAlertSetting.LowBattery.type
            }?.let {
                // Same on/off rule as speeding, but this row gets no subtitle.
                isOn = it.isDisable != null && !it.isDisable!!
                detail = it
            }
        }
    }

    private fun mapCurfewToView(data: AlertSettingRp): SettingItemDetailOnOff {
        return SettingItemDetailOnOff(
            SettingItemType.AlertsScheduledSecurePark,
            null
        ).apply {
            // Curfew entries come from secureParkCurfew, not alertSettings, and use upper-case
            // field names.
            data.secureParkCurfew?.firstOrNull {
                it.TYPE == AlertUtils.TypeAlertSetting.SecureParkCurfew.type
            }?.let {
                // Only the exact ON state string counts as on; any other status, including null,
                // sets the subtitle to empty text.
                if (it.STATUS == AlertUtils.SettingState.ON.state) {
                    isOn = true
                    subtitle = convertCurfewGMTTimeToLocalTime(it.STARTTIME, it.ENDTIME)
                } else {
                    isOn = false
                    subtitle = ""
                }
            }
        }
    }

    /**
     * This order sets the rows' display order: speeding, low battery, curfew.
     */
    private fun mapAlertSettingToView(data: AlertSettingRp, speedUnit: String): List<SettingItem> {
        return arrayListOf(
            mapAlertSpeedingToView(data, speedUnit),
            mapLowBatteryToView(data),
            mapCurfewToView(data)
        )
    }

    private fun convertCurfewGMTTimeToLocalTime(startTimeGMT: String?, endTimeGMT: String?): String {
        try {
            // Times are parsed as 12-hour text with an English AM/PM marker. The same
            // pattern formats the result, so only the shift changes the shown time.
            val formatterHHMM = SimpleDateFormat("hh:mma", Locale.US)
            // The parsed Date carries only the time of day, with its date left at the epoch. A
            // null or unparsable input throws and lands in the catch below.
            val dateStartTimeGMT = formatterHHMM.parse(startTimeGMT)
            val dateEndTimeGMT = formatterHHMM.parse(endTimeGMT)

            val calendarStartTimeGMT = Calendar.getInstance()
            calendarStartTimeGMT.time = dateStartTimeGMT

            val calendarEndTimeGMT = Calendar.getInstance()
            calendarEndTimeGMT.time = dateEndTimeGMT

            // The offset is taken for the current moment, so it includes any daylight saving in
            // force now, not on the curfew's own day.
            val offset = TimeZone.getDefault().getOffset(System.currentTimeMillis())

            // Both times are shifted by the zone's offset on today's date, as the schedule sheet
            // does. For example, with a +7h offset, 01:00PM becomes 08:00PM.
            calendarStartTimeGMT.add(
                Calendar.MILLISECOND,
                offset
            )
            // Crossing midnight wraps because the output shows no date: 11:00PM with a +7h offset
            // is shown as 06:00AM.
            calendarEndTimeGMT.add(
                Calendar.MILLISECOND,
                offset
            )

            // The output formatter uses the default locale, so the AM/PM marker follows the device
            // language.
            val configuredFormatterHHMM = SimpleDateFormat("hh:mma", Locale.getDefault())
            return "${configuredFormatterHHMM.format(calendarStartTimeGMT.time)} - ${configuredFormatterHHMM.format(
                calendarEndTimeGMT.time
            )}"
        } catch (e: Exception) {
            Timber.e(e)
            // On any failure the raw GMT texts are joined unchanged, so null inputs show as
            // "null".
            return "$startTimeGMT - $endTimeGMT"
        }
    }
}
