/*
 * Holds an address string for a trip position, flagged as start location or not.
 */
package com.elteto.ui.report

data class AddressResult(val tripId: String?,
                         val position: Int,
                         val address: String,
                         val isStartLocation: Boolean)
