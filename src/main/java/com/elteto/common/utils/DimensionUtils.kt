package com.elteto.common.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * Sizes from the device's display metrics, so no Context is needed.
 */
object DimensionUtils {

    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
