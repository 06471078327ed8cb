/*
 * Defines the four modes of the geofence form, each pairing a title string resource with a
 * button-label resource. The create modes share one title, and the update modes share another
 * title and the save label.
 */
package com.elteto.ui.settings.geofence.create

import com.elteto.R

enum class GeoFenceAction(val title: Int, val textButton: Int) {
    CreateLocation(R.string.settings_alerts_geofence_text_new_geofence, R.string.settings_alerts_geofence_button_next),
    CreateName(R.string.settings_alerts_geofence_text_new_geofence, R.string.settings_alerts_geofence_button_create_geofence),

    UpdateLocation(R.string.settings_alerts_geofence_text_set_geofence, R.string.settings_alerts_geofence_button_save),
    UpdateName(R.string.settings_alerts_geofence_text_set_geofence, R.string.settings_alerts_geofence_button_save),
}
