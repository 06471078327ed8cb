/*
 * Alert filter choice that is switched on or off, where each type holds the string resource id of
 * its title.
 */
package com.elteto.ui.alert.model

import com.elteto.R

data class Filter(
    val type: Type,
    var isChecked: Boolean
) {
    enum class Type(val title: Int) {
        Speeding(R.string.alert_text_speeding),
        GeoFence(R.string.alert_text_geofence),
        LowBattery(R.string.alert_text_low_battery),
        Curfew(R.string.alert_text_curfew),
        Immobilization(R.string.alert_text_immobilization),
        SecurePark(R.string.alert_text_secure_park)
    }
}
