package com.elteto.data.model.trip

import android.os.Parcelable
import com.elteto.data.model.common.MLocation
import kotlinx.android.parcel.Parcelize

/**
 * One recorded point of a trip, mapped from the server's PointTripOrigin.
 */
@Parcelize
class TripPoint(
    var id: Int? = null,
    var updateTime: Long? = null,
    var position: MLocation? = null,
    var speed: Long? = null,
    var eventType: String? = null,
    var heading: Long? = null,
    var engineSpeed: String? = null,
    var batteryVoltage: String? = null,
    var ignitionOn: Boolean? = null,
    var stopped: Boolean? = null,
    var offline: Boolean? = null,
    var status: String? = null
) : Parcelable
