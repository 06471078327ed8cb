/*
 * Holds a vehicle's immobilize status, when it was updated and which request it belongs to, plus a
 * replaceable StateView that gives the button state and the string resources a screen shows.
 */
package com.elteto.data.model.vehicle

import android.support.annotation.StringRes
import com.elteto.R
import com.elteto.common.utils.MobilityUtils

data class MobilityStatus(val status: MobilityUtils.ImmobilizeStatus? = null,
                          val updateTime: Long? = null,
                          val requestId: String? = null,
                          var stateView: StateView? = null) {
    /**
     * Both text fields default to R.string.empty, so a new StateView starts in STATE_NORMAL and
     * shows no text.
     */
    data class StateView(var buttonState: Int = STATE_NORMAL,
                         @StringRes
                         var buttonTitle: Int = R.string.empty,
                         @StringRes
                         var message: Int = R.string.empty) {
        companion object {
            const val STATE_NORMAL = 6
            const val STATE_MOBILIZE_ACTIVATING = 7
            const val STATE_IMMOBILIZE_ACTIVATING = 8
            const val STATE_ACTIVATED = 9
            const val STATE_LOADING = 10
        }
    }
}
