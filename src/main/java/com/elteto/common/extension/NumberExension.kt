package com.elteto.common.extension

import kotlin.math.floor

/**
 * 3.14159.round(2) gives 3.14. Decimals of zero or less round to a whole number.
 */
fun Double.round(decimals: Int = 6): Double {
	var multiplier = 1.0
	repeat(decimals) { multiplier *= 10 }
	return Math.round(this * multiplier) / multiplier
}

// Scales by 0.0223694 (cm/s to mph) and rounds down
fun Long.convertToSpeedMilesPerHour() = floor(this * 0.0223694).toLong()
