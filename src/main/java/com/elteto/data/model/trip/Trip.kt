package com.elteto.data.model.trip

import android.os.Parcelable
import com.elteto.data.model.common.MLocation
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * A trip as the screens show it, mapped from the server's TripOrigin.
 */
@Parcelize
class Trip(
    var id: String? = null,
    var name: String? = null,
    var totalDistance: Double = 0.0,
    var distanceUnit: String = "",
    var totalTime: Double = 0.0,
    var tripDate: Date? = null,
    var startTime: Date? = null,
    var endTime: Date? = null,
    var startLocation: MLocation? = null,
    var endLocation: MLocation? = null,
    var points: List<TripPoint>? = null,
    var startAddress: String? = null,
    var endAddress: String? = null
) : Parcelable
