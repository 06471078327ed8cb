/*
 * Holds the label styling, tick positions, label entries and line toggle shared by the weekly
 * chart's axes; XAxis and YAxis add their own settings on top.
 */
package com.elteto.common.view.weeklychart

import android.graphics.Color
import android.graphics.Typeface
import com.elteto.common.utils.DimensionUtils

abstract class Axis {

    companion object {

        /**
         * Converted from 8dp to pixels, so the size follows screen density.
         */
        val DEFAULT_LABEL_SIZE = DimensionUtils.dpToPx(8f)
        const val DEFAULT_LABEL_COLOR = Color.GRAY
    }

    var labelColor = DEFAULT_LABEL_COLOR
    var labelSize = DEFAULT_LABEL_SIZE
    var labelTypeface: Typeface? = null

    var points = ArrayList<Float>()
    var labels = ArrayList<Label>()
    var isEnabledLine = true
}
