/*
 * Checks the date and drawing rules behind the driving-score report under Robolectric. It covers
 * the month and week ranges requested for a chosen day, and where the weekly chart puts its points
 * for scores, for a month changed before the first layout and for a raised axis minimum. It also
 * covers week labels after a date-format change, and the geofence view's minimum and maximum
 * radius. The chart's private week list is read through weeks() after each setCurrentTime or
 * setData call, so each assertion sees the state those calls left.
 */
package com.elteto.ui.report

import android.os.Bundle
import com.elteto.FakeJavaScript
import com.elteto.common.utils.VehicleUtils
import com.elteto.data.AppData
import com.elteto.common.view.GeoFenceView
import com.elteto.common.view.weeklychart.WeeklyChartView
import com.elteto.common.view.weeklychart.WeeklyValue
import com.elteto.data.interactor.DrivingScoreInteractor
import com.elteto.data.model.score.week.DrivingScoreWeekly
import com.elteto.data.model.score.week.WeekEvent
import com.elteto.ui.report.score.DrivingScoreViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ReportRulesTest {

    /**
     * Parsing and formatting both use this one pattern in the default time zone, so a parsed day
     * formats back to the same string.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    @Test
    fun weekAndMonthRangesOfAMonth() {
        val js = FakeJavaScript()
        // Only the first element of mapVehicles' result is stored; the cleanVehicles call after
        // the loop removes the vehicle again.
        AppData.addAllVehicle(VehicleUtils.mapVehicles("""{"vehicles":[{"vehicleId":"CAR-1","vehicleSclId":"s1"}]}""").first)
        // October 2023 starts on a Sunday; February 2024 is a leap month starting on a Thursday.
        for ((date, expected) in listOf("2023-10-15" to listOf("2023-10-01", "2023-10-31", "2023-09-24", "2023-11-04"),
                "2024-02-10" to listOf("2024-02-01", "2024-02-29", "2024-01-28", "2024-03-02"))) {
            // A fresh view model per case keeps the previous month's state out of the next case.
            val viewModel = DrivingScoreViewModel().apply { interactor = DrivingScoreInteractor() }
            // The day goes in as epoch milliseconds for local midnight.
            viewModel.getArguments(Bundle().apply { putLong("KEY_TIME", day.parse(date)!!.time) })
            viewModel.getDrivingScore(true)
            val month = js.last("getDriverScoreMonthly").params
            val week = js.last("getDriverScoreWeekly").params
            // Expected order is month start, month end, week start, week end. The week range opens
            // on a Sunday before the 1st and closes on the Saturday after the month's last day.
            // When the 1st is itself a Sunday, as in the first case, the range still opens seven
            // days earlier.
            assertEquals(expected, listOf(month["startDate"], month["endDate"], week["startDate"], week["endDate"]))

            // The chart walks the same weeks: its first week starts on the range's first Sunday.
            val chart = WeeklyChartView(RuntimeEnvironment.getApplication())
            // The chart gets the same day, so its first week must start on the requested week
            // start.
            chart.setCurrentTime(Calendar.getInstance().apply { time = day.parse(date)!! })
            assertEquals(expected[2], day.format(Date(weeks(chart).first().startDate)))
        }
        AppData.cleanVehicles()
    }

    @Test
    fun chartPlacesAScoreBetweenTheChartAreasBottomAndTop() {
        val chart = WeeklyChartView(RuntimeEnvironment.getApplication())
        // Measuring and laying out at 400 by 300 before any data gives the chart a drawing area.
        chart.measure(0, 0); chart.layout(0, 0, 400, 300)
        chart.setCurrentTime(Calendar.getInstance().apply { time = day.parse("2024-02-10")!! })
        // The starts come from the chart itself, so each score lands on one of its weeks; zip
        // stops at three scores, leaving later weeks empty.
        val starts = weeks(chart).map { Date(it.startDate) }
        chart.setData(starts.zip(listOf(100f, 50f, 0f)).map { (start, score) ->
            DrivingScoreWeekly().apply { startDate = start; event = WeekEvent().apply { eventScore = score } }
        })
        // With the default axis, 100 sits at the chart area's top, 0 at its bottom and 50 halfway
        // between.
        val (top, middle, bottom) = weeks(chart).map { it.y }
        assertEquals(chart.paddingTop + chart.paddingTopChartArea, top, 0.01f)
        assertEquals((top + bottom) / 2, middle, 0.01f)
        // The fourth week got no score, so it is marked as having none.
        assertEquals(false, weeks(chart)[3].hasValue)
    }

    @Test
    fun chartFollowsALongerMonthTheFirstLayoutTheAxisMinimumAndANewDateFormat() {
        val chart = WeeklyChartView(RuntimeEnvironment.getApplication())
        // With the minimum at 50, a score of 50 is drawn at the bottom and 75 halfway up.
        chart.yAxisRight.minValue = 50f
        // February 2024 has five weeks and March six; both come, with the scores, before the first layout.
        chart.setCurrentTime(Calendar.getInstance().apply { time = day.parse("2024-02-10")!! })
        // The second month replaces the first before any layout; the later layout must still place
        // every week of the new month.
        chart.setCurrentTime(Calendar.getInstance().apply { time = day.parse("2024-03-10")!! })
        val starts = weeks(chart).map { Date(it.startDate) }
        chart.setData(starts.zip(listOf(100f, 75f, 50f)).map { (start, score) ->
            DrivingScoreWeekly().apply { startDate = start; event = WeekEvent().apply { eventScore = score } }
        })
        chart.measure(0, 0); chart.layout(0, 0, 400, 300)
        // Each week's x must equal the axis point computed at the first layout.
        assertEquals(chart.xAxis.points, weeks(chart).map { it.x })
        val (top, middle) = weeks(chart).map { it.y }
        assertEquals(chart.paddingTop + chart.paddingTopChartArea, top, 0.01f)
        assertEquals((top + weeks(chart)[2].y) / 2, middle, 0.01f)
        // Label 1 is the second week, shown as start and end day in the default month/day form.
        assertEquals("03/03-03/09", chart.xAxis.labels[1].value)
        chart.setDateFormat("dd.MM")
        // Changing the format rewrites the existing labels without new data.
        assertEquals("03.03-09.03", chart.xAxis.labels[1].value)
    }

    @Test
    fun geoFenceMinAndMaxRadiusAreTakenInMetres() {
        val context = RuntimeEnvironment.getApplication()
        // The map is created and sized before getMapAsync; its callback only arrives once the main
        // looper is idled on the next line.
        val mapView = MapView(context).apply { onCreate(null); layout(0, 0, 320, 480) }
        var map: GoogleMap? = null
        mapView.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(12.9, 77.6), 12f))
        // The geofence view gets the same size as the map before it is linked to it.
        val view = GeoFenceView(context).apply { layout(0, 0, 320, 480); setGoogleMap(map!!) }

        view.setMinRadiusInMeter(5000.0)
        // Raising the minimum to 5000 m lifts the radius to about 5000 m, within 100 m.
        assertEquals(5000.0, view.getRadius(), 100.0)
        view.setMaxRadiusInMeter(1000.0)
        // A 1000 m maximum then pulls the same radius down to about 1000 m, within 60 m.
        assertEquals(1000.0, view.getRadius(), 60.0)
    }

    /**
     * Reads the chart's private weeklyValues by reflection, so renaming that field breaks every
     * test here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun weeks(chart: WeeklyChartView) =
        chart.javaClass.getDeclaredField("weeklyValues").apply { isAccessible = true }.get(chart) as List<WeeklyValue>
}
