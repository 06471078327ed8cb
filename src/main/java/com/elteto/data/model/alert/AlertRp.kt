/*
 * Groups a list of alerts with a list of places in one object.
 */
package com.elteto.data.model.alert

data class AlertRp(
    val alerts: List<AlertEntity>,
    val places: List<Place>
)
