/*
 * Checks AlertUtils without any UI. Alerts are grouped by calendar day, with the newest day and
 * the newest alert first, and their values are converted to display text using places and the unit
 * kph. Tag filters then narrow the groups.
 */
package com.elteto.ui.alert

import com.elteto.common.utils.AlertUtils
import com.elteto.data.model.alert.AlertEntity
import com.elteto.data.model.alert.Place
import com.elteto.ui.alert.model.Filter
import com.elteto.ui.alert.model.Tag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AlertRulesTest {

    /**
     * A day in seconds, because creationTime is given in epoch seconds.
     */
    private val day = 86_400L
    /**
     * Calendar months count from zero, so 4 is the fifth month. Noon keeps the offsets of under a
     * day on the same date.
     */
    private val noon = Calendar.getInstance().apply { set(2024, 4, 15, 12, 0, 0) }.timeInMillis / 1000

    @Test
    fun alertsAreGroupedByDayNewestFirstConvertedAndFilteredByType() {
        val groups = AlertUtils.groupByDate(listOf(
            AlertEntity(type = "speeding", creationTime = noon - 60, actualValue = "50", units = "mph"),
            AlertEntity(type = "dwelling", creationTime = noon - day, actualValue = "3"),
            AlertEntity(type = "geofence", creationTime = noon, actualValue = "exit", plcSclId = "p1"),
            AlertEntity(type = "secureParkNow", creationTime = noon - 30),
            AlertEntity(type = "deviceOffline", creationTime = noon - day - 60, actualValue = "")),
            listOf(Place(id = "Home", sclId = "p1")), "kph")
        // The five alerts form three groups' worth of items: three today (geofence at noon, secure
        // park 30 s earlier, speeding 60 s earlier) and two the day before (dwelling, then offline
        // 60 s earlier).
        assertEquals(listOf(3, 2), groups.map { it.items.size })
        // The geofence value exit is joined with the name of place p1, secure park has no value,
        // and 50 mph becomes 80 kph.
        assertEquals(listOf("exit - Home", null, "80 kph"), groups[0].items.map { it.value })
        // A dwelling value of 3 is shown as 180.
        assertEquals(listOf("180", "0"), groups[1].items.map { it.value })
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        assertEquals(listOf("2024-05-15", "2024-05-14"), groups.map { date.format(it.time!!) })

        val speedingOrSecurePark = AlertUtils.filter(groups, arrayListOf(Tag.TimeRange(null, null),
            Tag.AlertType(Filter.Type.Speeding), Tag.AlertType(Filter.Type.SecurePark)))
        // Type tags keep the matching alerts, and the day left with no match is dropped. The null
        // time range matches everything, so filtering with it alone returns the groups unchanged.
        assertEquals(listOf(listOf("Secure Park Now", "Speeding")), speedingOrSecurePark.map { g -> g.items.map { it.type.value } })
        assertEquals(groups, AlertUtils.filter(groups, arrayListOf(Tag.TimeRange(null, null))))
    }
}
