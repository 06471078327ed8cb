/*
 * Adds the axis line's color and width to the shared axis settings, with defaults of gray and 1dp
 * in pixels.
 */
package com.elteto.common.view.weeklychart

import android.graphics.Color
import com.elteto.common.utils.DimensionUtils

class XAxis : Axis() {

    companion object {

        const val DEFAULT_LINE_COLOR = Color.GRAY
        val DEFAULT_LINE_WIDTH = DimensionUtils.dpToPx(1f)
    }

    var lineColor = DEFAULT_LINE_COLOR
    var lineWidth = DEFAULT_LINE_WIDTH
}
