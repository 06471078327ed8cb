/*
 * Context shortcuts for reading resource colors and dimensions and for checking whether an active
 * network is currently connected.
 */
package com.elteto.common.extension

import android.content.Context
import android.net.ConnectivityManager
import android.support.annotation.ColorRes
import android.support.annotation.DimenRes
import android.support.v4.content.ContextCompat

fun Context.getResourceColor(@ColorRes res: Int) = ContextCompat.getColor(this, res)

/**
 * The dimension is converted to a whole number of pixels.
 */
fun Context.getResourceDimension(@DimenRes id: Int) = resources.getDimensionPixelSize(id)

fun Context.isConnected(): Boolean {
	val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
	val activeNetwork = cm.activeNetworkInfo
	// False when there is no active network at all, not only when it is disconnected.
	return activeNetwork != null && activeNetwork.isConnected
}
