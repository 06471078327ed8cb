package com.elteto.common.utils

import timber.log.Timber

/**
 * The app's log, written through Timber: DebugLog.d/e/i and DebugLog.Forest.e/i.
 */
class DebugLog {
    companion object Forest {
        fun d(message: String) = Timber.d(message)

        fun i(message: String) = Timber.i(message)

        fun i(tag: String, message: String) = Timber.tag(tag).i(message)

        fun e(throwable: Throwable) = Timber.e(throwable)

        fun e(message: String) = Timber.e(message)
    }
}
