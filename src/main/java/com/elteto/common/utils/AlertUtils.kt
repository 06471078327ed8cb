/*
 * Turns raw alert records into display-ready alerts grouped by calendar day, filters those groups
 * by selected tags, builds localized alert text and counts unread alerts. groupByDate runs
 * mapAlert on each record. mapAlert normalizes the actual and configured values per alert type,
 * formats the creation day with DATE_FORMAT and looks up the place name, and that day string
 * becomes the grouping key. filter and markReadFlag change the AlertItem lists and alerts they are
 * given. createAlertText works from plain strings and uses formatTime for minute-based durations.
 */
package com.elteto.common.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.elteto.R
import com.elteto.data.model.alert.AlertEntity
import com.elteto.data.model.alert.Place
import com.elteto.data.model.common.MLocation
import com.elteto.ui.alert.model.Alert
import com.elteto.ui.alert.model.AlertItem
import com.elteto.ui.alert.model.Configuration
import com.elteto.ui.alert.model.Filter
import com.elteto.ui.alert.model.Severity
import com.elteto.ui.alert.model.Tag
import java.text.ParseException
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import org.json.JSONException
import org.json.JSONObject

object AlertUtils {

    @Throws(ParseException::class)
    fun groupByDate(alertsArray: List<AlertEntity>, places: List<Place>, speedUnit: String): List<AlertItem> {
        // Groups keep the order in which each day is first seen, and alerts within a day are
        // sorted newest first. The day text is parsed back with the same DATE_FORMAT it was
        // written with; the `!!` relies on mapAlert always filling creationTimeText.
        return alertsArray
            .asSequence()
            .map { json -> mapAlert(json, places, speedUnit) }
            .groupBy { it.creationTimeText }
            .map { (date, alerts) ->
                AlertItem(TimeUtils.getDate(date!!, DATE_FORMAT), ArrayList(alerts.sortedByDescending { it.creationTime }))
            }.toList()
    }

    /**
     * configValue stays "" unless the record has a real configured value, so the Configuration
     * built below always has a non-null value.
     */
    internal fun mapAlert(alert: AlertEntity, places: List<Place>, speedUnit: String): Alert {
        var value: String? = null
        var configValue = ""

        val type = alert.type
        var actualValue = alert.actualValue
        val configuredValue = alert.configuredValue
        // An empty value, "-" or "none" means no value is configured
        when (type) {
            "speeding" -> {
                // Rounds to a whole number, for example "57.6" becomes "58"; a non-numeric actual
                // value becomes null here.
                actualValue = actualValue?.toDoubleOrNull()?.roundToInt()?.toString()
                if (!configuredValue.isNullOrEmpty() && configuredValue != "-" && configuredValue != "none") {
                    configValue = configuredValue.toDouble().roundToInt().toString()
                }
                value = convertSpeedUnit(speedUnit, actualValue, alert.units)
            }
            "unexpectedFuelDrop",
            "secureParkNow",
            "secureParkCurfew",
            "towAlert",
            "unpluggedDevice",
            "plugged", "crash", "autoImmobilized",
            -> {
                // No value is shown for these types
            }
            "auxActivate",
            "auxDeactivate",
            -> {
                value = actualValue
            }
            "geopolygon",
            "geofence",
            -> {
                value = actualValue
                // Matches the record's plcSclId against each place's sclId and takes that place's
                // id as the name shown.
                val placeName = getPlaceName(places, alert.plcSclId)
                if (placeName != null) {
                    // For example, a value of "entered" with place "Home" becomes "entered -
                    // Home".
                    value += " - $placeName"
                }
                if (!configuredValue.isNullOrEmpty() && configuredValue != "-" && configuredValue != "none") {
                    configValue = configuredValue
                }
            }
            "dwelling", "deviceOffline", "auxOffline", "idleThreshold", "stopThreshold" -> {
                // For example, "15" becomes "900". Strings such as "1.5" or "-3" fail the
                // digits-only check in toValueInt, so they count as 0 and give "0".
                value = (toValueInt(actualValue) * 60).toString()
                if (!configuredValue.isNullOrEmpty() && configuredValue != "-" && configuredValue != "none") {
                    configValue = (toValueInt(configuredValue) * 60).toString()
                }
            }
            "manualImmobilized",
            "manualPlugged",
            -> {
                value = actualValue
                if (!configuredValue.isNullOrEmpty() && configuredValue != "-" && configuredValue != "none") {
                    configValue = configuredValue
                }
            }
            "lowBattery" -> {
                value = if (actualValue != null) {
                    // For example, "12.6" with units "%" becomes "13 %"; a non-numeric string
                    // throws here.
                    actualValue.toDouble().roundToInt().toString() + " " + alert.units
                } else {
                    actualValue
                }
                if (!configuredValue.isNullOrEmpty() && configuredValue != "-" && configuredValue != "none") {
                    configValue = configuredValue.toDouble().roundToInt().toString() + " " + alert.units
                }
            }
            else -> {
                value = actualValue
                if (!configuredValue.isNullOrEmpty() && configuredValue != "-" && configuredValue != "none") {
                    configValue = configuredValue
                }
            }
        }

        // The record time is in seconds and Date needs milliseconds. Its DATE_FORMAT text is the
        // day key groupByDate groups on.
        val creationTime = Date(alert.creationTime * 1000)
        return Alert(
            alert.uniqueId,
            creationTime,
            TimeUtils.getDateFormat(DATE_FORMAT).format(creationTime),
            Severity.fromString(alert.severity),
            Alert.Type.fromString(alert.type),
            Configuration(alert.plcSclId, configValue),
            alert.driverId,
            alert.vehicleId,
            alert.vehicleSclId,
            MLocation(alert.latitude, alert.longitude),
            alert.location,
            value,
            alert.units,
        )
    }

    /**
     * Returns the first match only. A null placeSclId matches a place whose sclId is also null.
     */
    private fun getPlaceName(places: List<Place>, placeSclId: String?): String? {
        places.forEach { place ->
            if (place.sclId == placeSclId) {
                return place.id
            }
        }
        return null
    }

    /**
     * isDigitsOnly rejects signs and decimal points, so any such value maps to 0. Very long digit
     * strings still overflow toInt and throw.
     */
    private fun toValueInt(value: String?): Int {
        val valueInt: Int
        if (!value.isNullOrEmpty() && TextUtils.isDigitsOnly(value)) {
            valueInt = value.toInt()
        } else {
            valueInt = 0
        }
        return valueInt
    }

    fun filter(
        listAlertItems: List<AlertItem>,
        tags: ArrayList<Tag>,
    ): List<AlertItem> {
        // An empty tag list, or a single TimeRange tag, returns the input unchanged. Otherwise
        // only AlertType tags decide what stays, so a list holding only non-AlertType tags removes
        // every alert.
        if (tags.isNotEmpty() && !(tags.size == 1 && tags.first() is Tag.TimeRange)) {
            val filteredHashMap = mutableListOf<AlertItem>()
            listAlertItems.forEach { alertItem ->
                with(alertItem.items.iterator()) {
                    while (hasNext()) {
                        val alert = next()
                        val shouldRemove = tags.none { it is Tag.AlertType && equivalent(it, alert.type) }
                        if (shouldRemove) remove()
                    }
                }
            }
            // Keeps only groups that still hold alerts. The returned list is new, but it holds the
            // same AlertItem objects.
            listAlertItems.forEach { alertItem -> if (alertItem.items.isNotEmpty()) filteredHashMap.add(alertItem) }
            return filteredHashMap
        }
        return listAlertItems
    }

    private fun equivalent(
        tag: Tag.AlertType,
        type: Alert.Type?,
    ) = when (tag.type) {
        // A SecureParkCurfew alert matches both the Curfew and SecurePark tags. Alert types not
        // named in these branches, such as auxActivate, never match any tag and are always removed
        // by filter.
        Filter.Type.Speeding -> type === Alert.Type.Speeding
        Filter.Type.GeoFence -> type === Alert.Type.Geofence
        Filter.Type.LowBattery -> type === Alert.Type.LowBattery
        Filter.Type.Curfew -> type === Alert.Type.SecureParkCurfew
        Filter.Type.Immobilization -> type === Alert.Type.AutoImmobilized || type === Alert.Type.ManualImmobilized
        Filter.Type.SecurePark -> type === Alert.Type.SecureParkNow || type === Alert.Type.SecureParkCurfew
    }

    @JvmStatic
    fun createAlertText(
        ctx: Context,
        alertType: String?,
        actualValue: String?,
        plName: String?,
        units: String?,
    ): String {
        // Logs every call's inputs at error level.
        Log.e(
            "createAlertText",
            "actualValue :: $actualValue  :: alertType: $alertType  :: plName: $plName  :: units: $units",
        )
        var value = ""
        var unitsText = ""
        var placeName = ""

        // A null type gives "". A null value, units or place name is treated as "" in the text
        // built below.
        if (alertType === null) return value

        if (actualValue != null) value = actualValue
        if (units != null) unitsText = units

        if (plName != null) placeName = plName
        // First pass: picks the localized label for the type. An unknown type uses the raw type
        // string as its label.
        var text: String = when (alertType) {
            "speeding" -> {
                ctx.getString(R.string.speeding)
            }
            "unexpectedFuelDrop" -> {
                ctx.getString(R.string.unexpectedFuelDrop)
            }
            "secureParkNow" -> {
                ctx.getString(R.string.secureParkNow)
            }
            "secureParkCurfew" -> {
                ctx.getString(R.string.secureParkCurfew)
            }
            "auxDeactivate" -> {
                ctx.getString(R.string.auxDeactivate)
            }
            "geopolygon" -> {
                ctx.getString(R.string.geopolygon)
            }
            "towAlert" -> {
                ctx.getString(R.string.towAlert)
            }
            "unpluggedDevice" -> {
                ctx.getString(R.string.device_unplugged)
            }
            "dwelling" -> {
                ctx.getString(R.string.dwelling)
            }
            "manualImmobilized" -> {
                ctx.getString(R.string.manual_immobilized)
            }
            "plugged" -> {
                ctx.getString(R.string.plugged)
            }
            "lowBattery" -> {
                ctx.getString(R.string.low_battery)
            }
            "crash" -> {
                ctx.getString(R.string.crash)
            }
            "auxOffline" -> {
                ctx.getString(R.string.auxOffline)
            }
            "idleThreshold" -> {
                ctx.getString(R.string.idleThreshold)
            }
            "stopThreshold" -> {
                ctx.getString(R.string.stopThreshold)
            }
            "auxActivate" -> {
                ctx.getString(R.string.auxActive)
            }
            "autoImmobilized" -> {
                ctx.getString(R.string.autoImmobilized)
            }
            "manualPlugged" -> {
                ctx.getString(R.string.manual_plugged)
            }
            "deviceOffline" -> {
                ctx.getString(R.string.deviceOffline)
            }
            "geofence" -> {
                ctx.getString(R.string.geofence)
            }
            else -> {
                Log.w(TAG, "Unknown Alert type. Using the alert type as is $alertType")
                alertType
            }
        }

        // Second pass: adds details to the label per type. For example, speeding "57.6" with units
        // "mph" gives "<label>: 58 mph", and a non-numeric value leaves just the label.
        text =
            when (alertType) {
                "speeding" -> {
                    value.toFloatOrNull()?.let { "$text: ${it.roundToInt()} $unitsText" } ?: text
                }
                "auxDeactivate",
                "manualImmobilized",
                "auxActivate",
                "manualPlugged",
                -> {
                    "$text: $value"
                }
                "geopolygon",
                "geofence",
                -> {
                    "$text: $value - $placeName"
                }
                "dwelling" -> {
                    // The place name is always shown, even when it is ""; the time is left out
                    // when formatTime returns "".
                    val time = formatTime(ctx, value)
                    if (time.isNotEmpty()) {
                        "$text: $placeName - $time"
                    } else {
                        "$text: $placeName"
                    }
                }
                "lowBattery" -> {
                    // Shows two decimals in the default locale, for example "12.345" becomes
                    // "12.35". A non-numeric value falls back to the bare label.
                    try {
                        "$text: ${java.lang.String.format(
                            Locale.getDefault(),
                            "%.2f",
                            value.toFloat(),
                        )} $unitsText"
                    } catch (e: NumberFormatException) {
                        Log.e(TAG, "Invalid float value")
                        text
                    }
                }
                "auxOffline",
                "idleThreshold",
                "stopThreshold",
                -> {
                    val time = formatTime(ctx, value)
                    if (time.isNotEmpty()) {
                        "$text: $time"
                    } else {
                        text
                    }
                }
                "unexpectedFuelDrop",
                "secureParkNow",
                "secureParkCurfew",
                "towAlert",
                "unpluggedDevice",
                "plugged",
                "crash",
                "autoImmobilized",
                "deviceOffline",
                -> {
                    text
                }
                else -> {
                    // An unknown type shows as "type: value", using the raw type from the first
                    // pass.
                    Log.w(TAG, "Unknown Alert type. Using the alert value as is $value")
                    "$text: $value"
                }
            }

        return text
    }

    /**
     * Reads value as minutes and builds text such as "1 day 1 hour " from "1500" (25 hours). Zero
     * parts are skipped, so "60" gives "1 hour " with a trailing space. Zero, negative or
     * unparseable input returns "", which callers treat as no time.
     */
    private fun formatTime(ctx: Context, value: String): String {
        var time = ""
        var hours = 0
        var min: Int
        var days = 0

        try {
            val valueFloat: Float = value.toFloat()
            // Fractions are dropped in both branches, for example "59.9" gives 59 minutes.
            if (valueFloat < 60) {
                min = valueFloat.toInt()
            } else {
                val valueInt: Int = valueFloat.toInt()
                hours = valueInt / 60
                min = valueInt % 60
                // Only whole days are split out; the remaining hours stay below 24.
                if (hours >= 24) {
                    days = hours / 24
                    hours %= 24
                }
            }
            if (days > 0) {
                val dayStr = if (days == 1) {
                    ctx.getString(R.string.day)
                } else {
                    ctx.getString(R.string.days)
                }
                time += "" + days.toString() + " " + dayStr + " "
            }
            if (hours > 0) {
                val hoursStr: String = if (hours == 1) {
                    ctx.getString(R.string.hour)
                } else {
                    ctx.getString(R.string.hours)
                }
                time += "" + hours.toString() + " " + hoursStr + " "
            }
            if (min > 0) {
                val minsStr: String = if (min == 1) {
                    ctx.getString(R.string.min)
                } else {
                    ctx.getString(R.string.mins)
                }
                time += "" + min.toString() + " " + minsStr
            }
            Log.d(TAG, value + " > " + time)
        } catch (e: NumberFormatException) {
            Log.e(TAG, "Invalid time")
        }
        return time
    }

    @Throws(JSONException::class)
    fun getAlertFromJson(alertData: String?): Alert {
        // getString throws JSONException when severity, type or value is missing. Only those three
        // fields are set on the new Alert.
        val alert = JSONObject(alertData)
        return Alert().apply {
            this.severity = Severity.fromString(alert.getString("severity"))
            this.type = Alert.Type.fromString(alert.getString("type"))
            this.value = alert.getString("value")
        }
    }

    fun markReadFlag(items: List<AlertItem>): Int {
        var badge = 0

        // A stored 0 is taken to mean no earlier check. The comparison below uses Date.time, so
        // the stored value must be in milliseconds.
        val lastCheck = SharedPreferencesUtils.getLong("Latest_read_time")
        val hasLastCheck: Boolean = lastCheck != 0L
        items.forEach { item ->
            for (alert in item.items) {
                // With no earlier check, every alert is marked read and the badge stays 0.
                if (!hasLastCheck) {
                    alert.isRead = true
                } else if (alert.creationTime!!.time > lastCheck) {
                    alert.isRead = false
                    badge++
                }
            }
        }
        return badge
    }

    fun convertSpeedUnit(appSpeedUnit: String, speedValue: String?, apiSpeedUnit: String?): String {
        // A null speed skips conversion and gives "null" followed by the API unit.
        return if (speedValue == null) {
            "$speedValue $apiSpeedUnit"
        } else {
            // When the units differ, the app unit alone picks the direction. Any app unit other
            // than "kph" is treated as a request to convert kph into mph. A non-numeric speed
            // makes parseDouble throw.
            if (!TextUtils.equals(appSpeedUnit, apiSpeedUnit)) {
                if (TextUtils.equals(appSpeedUnit, "kph")) {
                    val valueInKph = MapUtils.mphToKph(java.lang.Double.parseDouble(speedValue))
                    "${valueInKph.roundToInt()} ${appSpeedUnit}"
                } else {
                    val valueInMph = MapUtils.kphToMph(java.lang.Double.parseDouble(speedValue))
                    "${valueInMph.roundToInt()} ${appSpeedUnit}"
                }
            } else {
                "$speedValue $apiSpeedUnit"
            }
        }
    }

    private const val TAG = "AlertUtils"
    /**
     * Day-level pattern used both to format the group key in mapAlert and to parse it in
     * groupByDate, so both stay in step.
     */
    private const val DATE_FORMAT = "yyyy-MM-dd"

    /**
     * These strings are the same raw type strings that mapAlert and createAlertText switch on.
     */
    enum class TypeAlertSetting(val type: String) {
        LowBattery("lowBattery"),
        TowAlert("towAlert"),
        Speeding("speeding"),
        SecureParkCurfew("secureParkCurfew");
    }

    enum class SettingState(val state: String) {
        ON("ON"),
        OFF("OFF"),
    }
}
