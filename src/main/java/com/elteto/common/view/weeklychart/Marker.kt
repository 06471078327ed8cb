/*
 * Groups the pieces used to draw a chart marker: a background rectangle, an indicator path, guide
 * line endpoints and a text label.
 */
package com.elteto.common.view.weeklychart

import android.graphics.Path
import android.graphics.RectF
import android.text.StaticLayout

class Marker {

    /**
     * All four must be assigned before they are read, or lateinit throws.
     */
    lateinit var background: RectF
    lateinit var indicator: Path
    lateinit var line: Line
    lateinit var label: Label

    class Label {
        var x = 0f
        var y = 0f
        var text = ""
        var layout: StaticLayout? = null
    }

    class Line {

        var startX = 0f
        var startY = 0f

        var stopX = 0f
        var stopY = 0f
    }
}
