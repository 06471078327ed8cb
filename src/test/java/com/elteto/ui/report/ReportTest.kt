/*
 * End-to-end tests of the trip report inside HomeActivity under Robolectric. They cover the trip
 * list of a day and of a picked day, unit settings, trip details on a map, and the driving-score
 * tab with its months, chart taps and a vehicle switch. setUp stores two vehicles, selects one,
 * starts HomeActivity and opens the trip tab. Each test then drives the UI and answers the named
 * requests with fixed JSON before asserting. Geocoder is replaced by CoordinateGeocoder, so every
 * address reads "at lat,lng". tearDown removes the vehicles and account and resets the Rx hooks
 * that tests install.
 */
package com.elteto.ui.report

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.os.SystemClock
import android.support.design.widget.BottomNavigationView
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.elteto.FakeJavaScript
import com.elteto.R
import com.elteto.common.utils.VehicleUtils
import com.elteto.common.view.weeklychart.WeeklyChartView
import com.elteto.data.AppData
import com.elteto.data.model.Preferences
import com.elteto.data.model.UserData
import com.elteto.ui.component.DatePickerFragment
import com.elteto.ui.main.HomeActivity
import com.elteto.ui.report.score.DrivingScoreFragment
import com.elteto.ui.report.trip.TripContainerFragment
import com.elteto.ui.report.trip.TripDetailsActivity
import com.elteto.ui.report.trip.TripHistoryFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** The device geocoder, answering every place with its coordinates as the address line. */
@Implements(Geocoder::class)
class CoordinateGeocoder {
    /**
     * Ignores max and always returns one address, so every place name shown in the tests is
     * predictable from its coordinates.
     */
    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
        listOf(Address(Locale.US).apply { setAddressLine(0, "at $lat,$lng") })
}

/**
 * Throws a NullPointerException when the id is missing, so a missing view fails at the lookup. It
 * is top-level so SettingsTest can import it.
 */
fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoordinateGeocoder::class])
class ReportTest {

    private lateinit var js: FakeJavaScript
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        js = FakeJavaScript()
        // trimMargin strips the indentation up to each '|', so the two vehicle entries join into
        // one JSON string; the second vehicle is the one switched to in
        // drivingScoreByMonthAndWeek.
        AppData.addAllVehicle(VehicleUtils.mapVehicles("""{"vehicles":[{"vehicleId":"CAR-1","vehicleSclId":"s1","deviceId":"d1","validLatitude":12.9,"validLongitude":77.6},
            |{"vehicleId":"CAR-2","vehicleSclId":"s2","deviceId":"d2","validLatitude":13.0,"validLongitude":77.5}]}""".trimMargin()).first)
        VehicleUtils.setSelectedVehicle()
        // setup() takes the activity through create, start and resume before the tab switch.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.miTrip
        js.idle()
    }

    @After
    fun tearDown() {
        AppData.cleanVehicles()
        // The account is removed because tripsOfADayAndAnotherDay sets an imperial one.
        AppData.removeAccount()
        RxJavaPlugins.reset()
        // Both Rx resets undo scheduler handlers set by showTrips and by other tests, so they do
        // not leak into the next test.
        RxAndroidPlugins.reset()
    }

    /**
     * Walks from the report container to its trip container; single() fails if either fragment is
     * missing or present twice.
     */
    private fun tripContainer() = home.supportFragmentManager.fragments.filterIsInstance<ReportContainerFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<TripContainerFragment>().single()

    private fun <T : View> view(id: Int): T = tripContainer().view!!.find(id)

    /**
     * Builds an ISO instant with zero milliseconds in UTC; ms() parses the same text in GMT, so
     * both name one instant.
     */
    private fun utc(day: String, time: String) = "${day}T$time.000Z"

    private fun ms(day: String, time: String) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("GMT") }.parse(utc(day, time))!!.time

    /**
     * Only trip t1 has times; the second trip starts at 0,0 with no times and is expected to be
     * left out of the list. The points are listed in falling sequence order, while the map URL and
     * the polyline expect them rising.
     */
    private fun tripsJson(day: String) = """{"trips":[
        {"_id":"t1","startLat":12.9,"startLong":77.6,"endLat":12.95,"endLong":77.65,"firstTime":"${utc(day, "08:00:00")}",
         "lastTime":"${utc(day, "08:30:00")}","totalKm":12.5,"totalMiles":7.77,"totalTimeSegmentSec":1800},
        {"_id":"bad","startLat":0,"startLong":0,"endLat":12.95,"endLong":77.65,"totalTimeSegmentSec":60}],
        "points":[{"sequenceNumber":3,"locationTimestamp":${ms(day, "08:30:00")},"latitude":12.95,"longitude":77.65,"speed":0},
         {"sequenceNumber":2,"locationTimestamp":${ms(day, "08:15:00")},"latitude":12.93,"longitude":77.62,"speed":500},
         {"sequenceNumber":1,"locationTimestamp":${ms(day, "08:00:00")},"latitude":12.9,"longitude":77.6,"speed":0}]}"""

    private fun tripHistory() = tripContainer().childFragmentManager.fragments.filterIsInstance<TripHistoryFragment>().single()

    /**
     * Today's date in the device's local zone, the form sent as dayDate.
     */
    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().time)

    /**
     * Asserts that the first request is for the selected vehicle and today's date. Only then does
     * it route IO work to the main looper and answer with today's trips. It returns the laid-out
     * list.
     */
    private fun showTrips(): RecyclerView {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        val today = today()
        assertEquals(mapOf("assetId" to "s1", "dayDate" to today), js.last("tripList").params)
        // Device work (the geocoder) runs later on the looper, as off the main thread, not inside the list's layout.
        RxJavaPlugins.setIoSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        js.answer("tripList", tripsJson(today))
        val list = tripHistory().view!!.find<RecyclerView>(R.id.tripHistoryListView)
        // Two rounds of measure, layout and idle at 1080 by 4000 run before the rows are read.
        repeat(2) { list.measure(0, 0); list.layout(0, 0, 1080, 4000); js.idle() }
        return list
    }

    @Test
    fun tripTabHoldsTripHistoryAndDrivingScoreTabs() {
        val tabs = view<TabLayout>(R.id.tab_layout)
        // Tab titles are read through the TabLayout in order.
        assertEquals(listOf("Trip history", "Driving score"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("CAR-1", home.findViewById<TextView>(R.id.tvHeader)!!.text.toString())
        assertEquals(0, view<ViewPager>(R.id.viewPager).currentItem)
        assertTrue(js.has("tripList"))
    }

    @Test
    fun tripsOfADayAndAnotherDay() {
        val list = showTrips()
        // Two trips come back but only one row shows, because the trip without times at 0,0 is not
        // listed.
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        assertEquals("Trip 1", row.find<TextView>(R.id.tvTripName).text.toString())
        // 12.5 km and 1800 s become "12.5 Km / 30 min".
        assertEquals("12.5 Km / 30 min", row.find<TextView>(R.id.speedTV).text.toString())
        assertEquals("at 12.9,77.6", row.find<TextView>(R.id.tvStartDestination).text.toString())
        assertEquals("at 12.95,77.65", row.find<TextView>(R.id.tvEndDestination).text.toString())
        // The expected times format the UTC instants in the local zone and default locale, so the
        // test holds in any zone.
        assertEquals(SimpleDateFormat("h:mm a").format(ms(today(), "08:00:00")), row.find<TextView>(R.id.tvStartTime).text.toString())
        assertEquals(SimpleDateFormat("h:mm a").format(ms(today(), "08:30:00")), row.find<TextView>(R.id.tvEndTime).text.toString())
        val image = row.find<ImageView>(R.id.imvMap).tag
        // The image view's tag holds the load request; its private model field is the URL string.
        val url = image.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(image) as String
        assertTrue(url, url.startsWith("https://maps.googleapis.com/maps/api/staticmap?size="))
        // The path joins the points with encoded '|' in rising sequence order, whatever order the
        // answer listed them in.
        assertTrue(url, url.contains("%7C12.9,77.6%7C12.93,77.62%7C12.95,77.65&key="))

        tripHistory().view!!.find<View>(R.id.dateFilter).performClick()
        js.idle()
        val picker = tripHistory().childFragmentManager.fragments.filterIsInstance<DatePickerFragment>().single()
        val dialog = picker.dialog as DatePickerDialog
        // Calendar months are zero-based, so MARCH is the month constant rather than a count.
        dialog.updateDate(2024, Calendar.MARCH, 5)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        js.idle()
        // The picked day is sent as a yyyy-MM-dd dayDate.
        assertEquals("2024-03-05", js.last("tripList").params["dayDate"])
        js.answer("tripList", """{"trips":[],"points":[]}""")
        // An empty answer shows the no-trips text with the picked day spelled out.
        assertEquals("No trips on March 05, 2024", tripHistory().view!!.find<TextView>(R.id.noTripsTV).text.toString())

        // In miles, a trip given only in km is still listed, in km.
        AppData.setAccount(UserData(Preferences(null, "IMPERIAL"), null, null))
        tripHistory().onRefresh()
        js.idle()
        js.answer("tripList", """{"trips":[{"_id":"k","startLat":12.9,"startLong":77.6,"endLat":12.95,"endLong":77.65,
            |"totalKm":3.456,"totalTimeSegmentSec":600}],"points":[]}""".trimMargin())
        // 3.456 km rounds to two decimals and 600 s to 10 min; with no totalMiles the row stays in
        // km.
        assertEquals("3.46 Km / 10 min", tripHistory().view!!.find<TextView>(R.id.tvMiles).text.toString())
    }

    @Test
    fun tappingATripsMapOpensItsDetails() {
        showTrips().getChildAt(0).find<View>(R.id.imvMap).performClick()
        // nextStartedActivity gives the intent fired by the tap, which then starts the details
        // activity.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TripDetailsActivity::class.java.name, intent.component?.className)
        val details = Robolectric.buildActivity(TripDetailsActivity::class.java, intent).setup().get()
        js.idle()
        val root = details.window.decorView
        assertEquals("Trip 1", root.find<TextView>(R.id.tvTripName).text.toString())
        assertEquals("at 12.95,77.65", root.find<TextView>(R.id.tvEndDestination).text.toString())
        var map: GoogleMap? = null
        root.find<MapView>(R.id.mapview_fullscreen).getMapAsync { map = it }
        js.idle()
        val path = map!!.polylines.single().points.map { it.latitude to it.longitude }
        // The polyline starts at the trip's start point, then follows the three points in rising
        // sequence, so the start coordinates appear twice.
        assertEquals(listOf(12.9 to 77.6, 12.9 to 77.6, 12.93 to 77.62, 12.95 to 77.65), path)
        // One marker sits at the start and one at the end.
        assertEquals(listOf(12.9 to 77.6, 12.95 to 77.65), map!!.markers.map { it.position.latitude to it.position.longitude })
        val target = map!!.cameraPosition.target
        // The camera target must lie inside the box of the trip's start and end points.
        assertTrue(target.latitude in 12.9..12.95 && target.longitude in 77.6..77.65)
    }

    @Test
    fun drivingScoreByMonthAndWeek() {
        view<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        js.idle()
        val score = tripContainer().view!!
        val month = Calendar.getInstance()
        assertEquals(SimpleDateFormat("MMMM yyyy", Locale.US).format(month.time), score.find<TextView>(R.id.tvCurrentMonth).text.toString())
        // While the current month is shown, the right arrow is disabled.
        assertFalse(score.find<ImageButton>(R.id.right_arrow_button).isEnabled)
        val monthly = js.last("getDriverScoreMonthly").params
        val first = SimpleDateFormat("yyyy-MM-01", Locale.US).format(month.time)
        // The monthly request asks for the selected vehicle, from the 1st of this month, with the
        // events flag.
        assertEquals(listOf("s1", first, "events"), listOf(monthly["assetUid"], monthly["startDate"], monthly["flag"]))
        val weekly = js.last("getDriverScoreWeekly").params
        val weekStart = weekly["startDate"] as String
        js.answer("getDriverScoreMonthly", """{"events":[{"hardBraking":2,"hardAcceleration":1,"hardLeftTurn":0,"hardRightTurn":1,"speeding":4,"totalEvents":8}]}""")
        // The week field is built from the requested week start, so this score fits the chart's
        // first week.
        js.answer("getDriverScoreWeekly", """{"events":[{"week":"$weekStart to $weekStart","eventScore":75,"hardBraking":1,"speeding":3,"totalEvents":4}]}""")
        // Score pages sit one fragment level deeper; the visible one is picked by userVisibleHint.
        val page = tripContainer().childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DrivingScoreFragment>().single { it.userVisibleHint }.view!!
        assertEquals(View.VISIBLE, page.find<View>(R.id.layoutScore).visibility)
        assertEquals("4", page.find<TextView>(R.id.speeding_progress_value).text.toString())
        // Bars are shares of totalEvents: speeding 4 of 8 gives 50, hard braking 2 of 8 gives 25.
        assertEquals(50, page.find<ProgressBar>(R.id.speeding_progress_bar).progress)
        assertEquals(25, page.find<ProgressBar>(R.id.hard_breaking_progress_bar).progress)

        val chart = page.find<WeeklyChartView>(R.id.weeklyLineChart)
        tap(chart, chart.xAxis.points[0], firstPointY(chart))
        assertEquals("3", page.find<TextView>(R.id.speeding_progress_value).text.toString())
        // After the tap, the bars show that week's events: speeding 3 of 4 gives 75.
        assertEquals(75, page.find<ProgressBar>(R.id.speeding_progress_bar).progress)

        score.find<View>(R.id.left_arrow_button).performClick()
        js.idle()
        month.add(Calendar.MONTH, -1)
        assertEquals(SimpleDateFormat("MMMM yyyy", Locale.US).format(month.time), score.find<TextView>(R.id.tvCurrentMonth).text.toString())
        // One step back asks for the 1st of the previous month.
        assertEquals(SimpleDateFormat("yyyy-MM-01", Locale.US).format(month.time), js.last("getDriverScoreMonthly").params["startDate"])
        js.answer("getDriverScoreMonthly", """{"events":[]}""")
        js.answer("getDriverScoreWeekly", """{"events":[]}""")
        val previous = tripContainer().childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DrivingScoreFragment>().single { it.userVisibleHint }.view!!
        // Empty answers show the no-data layout for that page.
        assertEquals(View.VISIBLE, previous.find<View>(R.id.layoutNoData).visibility)

        val before = js.events.count { it.name == "getDriverScoreMonthly" }
        home.onClickItemListener(1)
        js.answer("home", """{"vehicleId":"CAR-2","vehicleSclId":"s2","validLatitude":13.0,"validLongitude":77.5}""")
        // Switching to the second vehicle and answering home must cause exactly one new monthly
        // request, and it names s2.
        assertEquals(before + 1, js.events.count { it.name == "getDriverScoreMonthly" })
        assertEquals("s2", js.last("getDriverScoreMonthly").params["assetUid"])
    }

    /** Where the chart drew the first week's point. */
    @Suppress("UNCHECKED_CAST")
    private fun firstPointY(chart: WeeklyChartView) = (chart.javaClass.getDeclaredField("weeklyValues")
        .apply { isAccessible = true }.get(chart) as List<com.elteto.common.view.weeklychart.WeeklyValue>)[0].y

    /**
     * Sends a down and, 50 ms later, an up at the same point. It then idles the main looper for
     * one simulated second, so work the touch posts with a delay runs before the caller asserts.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }
}
