/*
 * Models the secure-park state as three singleton cases; fromBoolean maps a switch flag to
 * Activated or Normal, never to Activating.
 */
package com.elteto.data.model.vehicle.securepark

sealed class SecureParkStatus {
    companion object {
        fun fromBoolean(secureParkSwitch: Boolean): SecureParkStatus {
            if (secureParkSwitch) {
                return StateActivated
            } else {
                return  StateNormal
            }
        }
    }
    object StateNormal: SecureParkStatus()

    object StateActivating: SecureParkStatus()

    object StateActivated: SecureParkStatus()
}
