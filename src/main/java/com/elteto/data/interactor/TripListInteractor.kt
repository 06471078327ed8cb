/*
 * Fetches the trips recorded for one asset on one day and turns the response into display-ready
 * Trip objects. getTripList sends the request, and mapTripToView converts trips and points through
 * the two mapper methods. It then gives each trip the slice of points between its start and end
 * timestamps. Trips without a kilometre total or valid endpoints, and points with invalid
 * coordinates, are dropped first.
 */
package com.elteto.data.interactor

import com.elteto.common.extension.getDateWithServerTimeStamp
import com.elteto.common.extension.round
import com.elteto.common.utils.MapUtils
import com.elteto.data.AppData
import com.elteto.data.model.DistanceUnit
import com.elteto.data.model.common.MLocation
import com.elteto.data.model.trip.Trip
import com.elteto.data.model.trip.TripPoint
import com.elteto.data.model.trip.origin.PointTripOrigin
import com.elteto.data.model.trip.origin.TripOrigin
import com.elteto.data.model.trip.origin.TripRp
import com.elteto.react.module.ReactEmitAction
import com.elteto.react.module.ReactTransferParams
import com.elteto.common.extension.convertToSpeedMilesPerHour
import io.reactivex.Observable
import javax.inject.Inject

class TripListInteractor @Inject constructor() : BaseInteractor() {
	fun getTripList(assetID: String, dayDate: String): Observable<List<Trip>> = request<TripRp>(
			ReactEmitAction.GetTripList,
			ReactTransferParams.getTripListParams(assetID, dayDate),
			TripRp::class.java)
			.map { mapTripToView(it) }

	/**
	 * Returns an empty list when the response has no trips; names count only the trips kept by the
	 * filter, starting at "Trip 1".
	 */
	private fun mapTripToView(trip: TripRp): List<Trip> {
		val trips = trip.trips?.filter {
			it.totalKm != null && MapUtils.areCoordinatesValid(it.startLat, it.startLong) &&
					MapUtils.areCoordinatesValid(it.endLat, it.endLong)
		}
				?.map { mapperToTripView(it) }
		val points = trip.points?.filter { MapUtils.areCoordinatesValid(it.latitude, it.longitude) }
				?.map { mapperToTripPointView(it) }?.reversed()
		var index = 0
		trips?.forEach {
			index++
			var startIndex = -1
			var endIndex = -1
			// Use the first point matching the trip's start and end times
			points?.forEachIndexed { i, point ->
				if (startIndex == -1 && it.startTime?.time == point.updateTime) {
					startIndex = i
				}
			}
			points?.forEachIndexed { i, point ->
				if (endIndex == -1 && it.endTime?.time == point.updateTime) {
					endIndex = i
				}
			}
			if (startIndex >= 0 && endIndex >= 0) {
				// subList excludes endIndex, so the point matching the end time is not attached;
				// if either time has no match, the trip keeps its existing points.
				it.points = points?.subList(startIndex, endIndex)
			}
			it.name = "Trip $index"
		}
		return trips ?: ArrayList()
	}

	private fun mapperToTripView(trip: TripOrigin) = Trip().apply {
		id = trip._id
		// Miles are used only when the setting asks for them and a mile total exists; otherwise
		// kilometres are used, and the filter above guarantees totalKm is present.
		if (AppData.getDistanceUnit() == DistanceUnit.Mile && trip.totalMiles != null) {
			totalDistance = trip.totalMiles!!.round(2)
			distanceUnit = "Mi"
		} else {
			totalDistance = trip.totalKm!!.round(2)
			distanceUnit = "Km"
		}
		tripDate = trip.firstTime?.getDateWithServerTimeStamp()
		startTime = trip.firstTime?.getDateWithServerTimeStamp()
		endTime = trip.lastTime?.getDateWithServerTimeStamp()
		startLocation = MLocation(trip.startLat?.round(), trip.startLong?.round())
		endLocation = MLocation(trip.endLat?.round(), trip.endLong?.round())
		totalTime = trip.totalTimeSegmentSec!!.round(2)
	}

	private fun mapperToTripPointView(pointTrip: PointTripOrigin) = TripPoint().apply {
		id = pointTrip.sequenceNumber
		updateTime = pointTrip.locationTimestamp
		position = MLocation(pointTrip.latitude, pointTrip.longitude)
		speed = pointTrip.speed?.convertToSpeedMilesPerHour()
		eventType = pointTrip.eventCode
		heading = pointTrip.heading
		// accumulator2 is a decimal value, accumulator7 and accumulator8 are hexadecimal
		engineSpeed = try {
			pointTrip.accumulator2?.toInt()?.div(1000.00)?.round(2)?.toString()?.plus(" rpm")
		} catch (e: Exception) {
			null
		}
		batteryVoltage = try {
			// Hex input: "3010" parses to 12304, which is divided to 12.304 before rounding.
			pointTrip.accumulator7?.toInt(16)?.div(1000.00)?.round(2)?.toString()?.plus(" volts")
		} catch (e: Exception) {
			null
		}
		ignitionOn = try {
			// A missing value counts as off, while an unparsable one leaves ignitionOn null.
			pointTrip.accumulator8?.toInt(16)?.let { it > 0 } ?: false
		} catch (e: Exception) {
			null
		}
		// && binds tighter than ||, so this is zero speed with ignition on, or ignition off; a
		// null ignitionOn never counts as stopped.
		stopped = speed == 0L && ignitionOn == true || ignitionOn == false
		offline = pointTrip.updateTime == null || pointTrip.updateTime!! <= 0
		// Offline takes precedence over stopped, and stopped over moving.
		status = if (offline == true) "offline" else if (stopped == true) "stopped" else "moving"
	}
}
