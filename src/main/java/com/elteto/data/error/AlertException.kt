/*
 * An exception that carries a string resource id for the alert text and a flag saying whether the
 * app should close.
 */
package com.elteto.data.error

import android.support.annotation.StringRes
import com.elteto.R

class AlertException(@StringRes message: Int,
                     shouldCloseApp: Boolean = false) : Exception() {

    var messageId: Int = message
    var shouldCloseApp: Boolean = shouldCloseApp

    companion object {
        fun actionError() = AlertException(R.string.action_error, false)
    }
}
