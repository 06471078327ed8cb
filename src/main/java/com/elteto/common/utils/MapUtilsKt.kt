/*
 * Extension functions for map math: the destination point from a start point, a bearing and a
 * distance; degree and radian conversion; and null-tolerant coordinate checks that call MapUtils.
 */
@file:JvmName("MapUtilsKt")

package com.elteto.common.utils

import com.elteto.data.model.common.MLocation
import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Bearing is in degrees and distance in meters, on a 6371 km sphere; for example bearing 0 and
 * 111195 m from (0,0) gives an angular distance of about 0.01745 rad and a point near (1,0).
 */
fun LatLng.pointFromCenter(bearing: Double, distance: Double): LatLng {
    val earthRadius = 6371.0 // in kilometers
    val distanceInKilometers = distance / 1000.0
    val angularDistance = distanceInKilometers / earthRadius

    val bearingRad = bearing.toRad()
    val latRad = latitude.toRad()
    val lngRad = longitude.toRad()

    val newLatRad = asin(sin(latRad) * cos(angularDistance) +
            cos(latRad) * sin(angularDistance) * cos(bearingRad))

    val newLngRad = lngRad + atan2(sin(bearingRad) * sin(angularDistance) * cos(latRad),
            cos(angularDistance) - sin(latRad) * sin(newLatRad))

    val newLatitude = newLatRad.toDeg()
    val newLongitude = newLngRad.toDeg()

    return LatLng(newLatitude, newLongitude)
}

fun Double.toRad() = this * PI / 180
fun Double.toDeg() = this * 180 / PI

fun MLocation?.areCoordinatesValid(): Boolean = MapUtils.areCoordinatesValid(this)

fun Double?.isLatitudeValid(): Boolean = MapUtils.isLatitudeValid(this)

fun Double?.isLongitudeValid(): Boolean = MapUtils.isLongitudeValid(this)
