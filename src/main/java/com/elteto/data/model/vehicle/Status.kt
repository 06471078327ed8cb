/*
 * Maps a vehicle status string to one of five fixed states, each carrying the colour resource used
 * for its icon.
 */
package com.elteto.data.model.vehicle

import android.support.annotation.ColorRes
import com.elteto.R

sealed class Status(@ColorRes val colorRes: Int) {
    object Moving : Status(R.color.movingIconColor)
    object Stopped : Status(R.color.stoppedIconColor)
    object Offline : Status(R.color.offlineIconColor)
    object NoLocation : Status(R.color.noLocationIconColor)
    /**
     * Pending carries a transparent colour rather than a visible one.
     */
    object Pending : Status(android.R.color.transparent)

    companion object {
        // Unknown values fall back to Moving
        fun fromString(status: String?): Status {
            // Matching ignores case, so "STOPPED" gives Stopped, while null gives Pending and both
            // "nolocation" and "no location" give NoLocation.
            return when {
                status == null -> Pending
                status.equals("moving", true) -> Moving
                status.equals("stopped", true) -> Stopped
                status.equals("offline", true) -> Offline
                status.equals("nolocation", true) -> NoLocation
                status.equals("no location", true) -> NoLocation
                status.equals("pending", true) -> Pending
                else -> Moving
            }
        }
    }
}
