/*
 * Holds latitude and longitude, each paired with a delta, all mutable and nullable.
 */
package com.elteto.data.model

data class Position(
    var latitude: Double?,
    var latitudeDelta: Double?,
    var longitude: Double?,
    var longitudeDelta: Double?
)
