/*
 * Adds the value range, 0 to 100 by default, and the label count.
 */
package com.elteto.common.view.weeklychart

class YAxis : Axis() {

    var minValue = 0f
    var maxValue = 100f
    var labelCount = 5
}
