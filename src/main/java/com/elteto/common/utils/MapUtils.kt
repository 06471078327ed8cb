/*
 * Holds the map helpers: coordinate range checks, unit conversions, great-circle distance, a
 * square bounding box around a geofence and a map style query string. The two-argument coordinate
 * check goes through the MLocation extension in MapUtilsKt, which calls back into the MLocation
 * overload here. calculateBoundsByGeoFence builds on distanceBetween, and both use the
 * Double.toRad extension from that file. mapStyleToUrl reads the raw map_style JSON and turns it
 * into repeated style parameters.
 */
package com.elteto.common.utils

import android.content.Context
import com.elteto.R
import com.elteto.data.model.common.MLocation
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import org.json.JSONArray

object MapUtils {

    /**
     * A null location or a null component gives false; the null checks run first so the range
     * checks get non-null values.
     */
    fun areCoordinatesValid(location: MLocation?) =
            location?.lat != null && location.lng != null && location.lat.isLatitudeValid() && location.lng.isLongitudeValid()

    fun areCoordinatesValid(lat: Double?, lng: Double?) = MLocation(lat, lng).areCoordinatesValid()

    /**
     * Bounds are inclusive, so exactly -90 or 90 passes, and null fails.
     */
    fun isLatitudeValid(lat: Double?) = lat != null && lat >= -90 && lat <= 90
    fun isLongitudeValid(lng: Double?) = lng != null && lng >= -180 && lng <= 180

    fun metersToKilometers(meter: Double) = meter/1000.0
    fun kilometersToMeters(kilometers: Double) = kilometers*1000.0

    fun metersToMiles(meters: Double) = meters/1609.3440057765

    fun milesToMeters(miles: Double) = miles*1609.3440057765

    fun mphToKph(mph: Double) = mph*1.60934

    fun kphToMph(kph: Double) = kph*0.6214

    /**
     * Haversine formula on a sphere of radius 6371000, so the result is in meters; for example
     * (0,0) to (1,0) gives c ≈ 0.017453 and about 111195 m.
     */
    fun distanceBetween(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val earthRadius = 6371000.0 // in meters
        val dLat = (lat2 - lat1).toRad()
        val dLng = (lng2 - lng1).toRad()
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(lat1.toRad()) *
                cos(lat2.toRad()) *
                sin(dLng / 2) * sin(dLng / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        return earthRadius * c
    }

    /**
     * Measures how many meters a 0.0001 degree step covers south and west of the centre, scales
     * each to 2 * radius meters, and keeps the smaller degree offset for both axes. At the equator
     * a step is about 11.12 m, so a radius of 100 gives 0.0001 / 11.12 * 200 ≈ 0.0018 degrees on
     * each side.
     */
    fun calculateBoundsByGeoFence(latitude: Double, longitude: Double, radius: Double): LatLngBounds {
        val oneDegreeOffset = 0.0001 // Small coordinate offset in degrees
        val latitudeDistance = distanceBetween(
                latitude,
                longitude,
                latitude - oneDegreeOffset,
                longitude
        )
        val longitudeDistance = distanceBetween(
                latitude,
                longitude,
                latitude,
                longitude - oneDegreeOffset
        )
        // Away from the equator the westward step covers fewer meters, so its degree offset is
        // larger; min then picks the latitude-based one.
        val minimumOffset = min(
                oneDegreeOffset / latitudeDistance * (2 * radius),
                oneDegreeOffset / longitudeDistance * (2 * radius)
        )
        val southwest = LatLng(
                latitude - minimumOffset,
                longitude - minimumOffset
        )
        val northeast = LatLng(
                latitude + minimumOffset,
                longitude + minimumOffset
        )

        return LatLngBounds(southwest, northeast)
    }

    /**
     * Builds one "&style=" segment per array entry; for example
     * {"featureType":"water","stylers":[{"color":"#000000"}]} becomes
     * "&style=feature:water%7Ccolor:0x000000".
     */
    fun mapStyleToUrl(context: Context): String {
            val inputStream: InputStream = context.resources.openRawResource(R.raw.map_style)
            val outputStream = ByteArrayOutputStream()
            try {
                var i: Int = inputStream.read()
                while (i != -1) {
                    outputStream.write(i)
                    i = inputStream.read()
                }
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        val mapStyleJson = outputStream.toString()
            val array = JSONArray(mapStyleJson)
            val builder = StringBuilder()
            for (i in 0 until array.length()) {
                val jsonObject = array.getJSONObject(i)
                builder.append("&style=")
                if (jsonObject.has("featureType")) {
                    builder.append("feature:").append(jsonObject.getString("featureType"))
                        .append("%7C")
                }
                if (jsonObject.has("elementType")) {
                    builder.append("element:").append(jsonObject.getString("elementType"))
                        .append("%7C")
                }
                // Every entry must have "stylers", or getJSONArray throws.
                val jsonArray = jsonObject.getJSONArray("stylers")
                for (y in 0 until jsonArray.length()) {
                    val styler = jsonArray.getJSONObject(y)
                    // Only the first key of each styler object is used.
                    var rule = styler.keys().next()
                    var value = styler.getString(rule)
                    if (value.startsWith("#")) {
                        value = value.replace("#", "0x")
                    }
                    builder.append(rule).append(":").append(value)
                    if (y != jsonArray.length() - 1) {
                        builder.append("%7C")
                    }
                }
            }
            return builder.toString()
    }
}
