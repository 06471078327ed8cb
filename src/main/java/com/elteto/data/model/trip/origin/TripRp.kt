/*
 * Pairs a list of trips with a list of points; both default to null rather than empty.
 */
package com.elteto.data.model.trip.origin

data class TripRp (
    val trips: List<TripOrigin>? = null,
    val points: List<PointTripOrigin>? = null
    )
