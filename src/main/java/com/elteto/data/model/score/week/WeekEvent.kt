/*
 * Extends the shared per-asset event counts with a week's event score, also read by Gson.
 */
package com.elteto.data.model.score.week

import com.elteto.data.model.score.Event
import com.google.gson.annotations.SerializedName

class WeekEvent : Event() {
    @SerializedName("eventScore")
    var eventScore: Float = 0.toFloat()
}
