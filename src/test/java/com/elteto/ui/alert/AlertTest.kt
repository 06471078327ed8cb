/*
 * Robolectric tests of the alerts tab in HomeActivity, driven by FakeJavaScript answers. They
 * cover the request window and the badge read time, the list grouped by day, the local type filter
 * with its removable chips, and the detail screen opened from a row. The shared home helpers open
 * and close the home screen and collect row texts. OneAddress fixes the address the detail screen
 * looks up.
 */
package com.elteto.ui.alert

import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.RecyclerView
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.elteto.FakeJavaScript
import com.elteto.R
import com.elteto.common.utils.SharedPreferencesUtils
import com.elteto.common.view.CommonToolbar
import com.elteto.ui.alert.detail.AlertDetailActivity
import com.elteto.ui.alert.filter.AlertFilterFragment
import com.elteto.ui.alert.main.AlertFragment
import com.elteto.ui.home.allTexts
import com.elteto.ui.home.app
import com.elteto.ui.home.closeHomes
import com.elteto.ui.home.openHome
import com.elteto.ui.home.rows
import com.elteto.ui.home.tab
import com.elteto.ui.home.text
import com.elteto.ui.main.HomeActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import fcm.NotificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AlertTest {

    private lateinit var js: FakeJavaScript
    /**
     * Epoch seconds, the unit of creationTime in alert JSON. The request times checked below are
     * in milliseconds.
     */
    private val now = System.currentTimeMillis() / 1000
    private val twoDaysAgo = now - 2 * 86_400

    @Before
    fun setUp() {
        js = FakeJavaScript()
    }

    @After
    fun tearDown() = closeHomes()

    /** The geocoder finds this address for any point. */
    @Implements(Geocoder::class)
    class OneAddress {
        // With this shadow listed in @Config, Robolectric calls this method in place of
        // Geocoder.getFromLocation, ignoring the point and the limit.
        @Implementation
        fun getFromLocation(lat: Double, lng: Double, max: Int) = listOf(Address(Locale.US).apply { setAddressLine(0, "1 Main Road") })
    }

    /**
     * The type is reused as uniqueId, and every alert has the same position, vehicle and units.
     */
    private fun alert(type: String, time: Long, value: String) = """{"uniqueId":"$type","type":"$type",
        |"creationTime":$time,"actualValue":"$value","units":"kph","latitude":12.5,"longitude":77.25,
        |"severity":"critical","vehicleUId":"V-s1","vehicleId":"s1"}""".trimMargin()

    /**
     * Opens home for vehicle s1, switches to the alerts tab, and answers with two alerts today and
     * one from two days ago.
     */
    private fun openAlerts(): HomeActivity {
        val home = openHome(js, "s1")
        home.tab(R.id.miNotification)
        js.answer("getAlerts", """{"alerts":{"today":[${alert("speeding", now, "80")},${alert("secureParkNow", now - 60, "")}],
            |"earlier":[${alert("lowBattery", twoDaysAgo, "11.6")}]},"places":[]}""".trimMargin())
        return home
    }

    /**
     * single() fails unless exactly one container fragment is present.
     */
    private val HomeActivity.container get() = supportFragmentManager.fragments.filterIsInstance<AlertContainerFragment>().single()
    private val HomeActivity.alertFragment get() = container.childFragmentManager.fragments.filterIsInstance<AlertFragment>().single()

    private fun HomeActivity.listTexts() = rows(findViewById<RecyclerView>(R.id.rvAlert)!!).flatMap { allTexts(it) }

    @Test
    fun alertListIsGroupedByDayAndViewingItMovesTheReadTimeForTheBadge() {
        // A read time of 1000 ms is older than any alert, so the alert at now counts as unread and
        // the badge shows 1.
        SharedPreferencesUtils.set("Latest_read_time", 1000L)
        val home = openHome(js, "s1")
        js.answer("getAlertsCount", """{"accountAlerts":{"data":[{"creationTime":$now}]}}""")
        assertEquals("1", home.text(R.id.tvAlertBadge))

        home.tab(R.id.miNotification)
        val params = js.last("getAlerts").params
        assertEquals("s1", params["vehicleSclId"])
        val toTime = (params["toTime"] as String).toLong()
        // The request spans seven days, that is 7 × 86,400,000 ms between fromTime and toTime, and
        // both are sent as strings.
        assertEquals(7 * 86_400_000L, toTime - (params["fromTime"] as String).toLong())
        // The group keys a and b carry no meaning. The list labels each group from its alerts'
        // dates: Today, and yyyy-MM-dd for two days ago.
        js.answer("getAlerts", """{"alerts":{"a":[${alert("speeding", now, "80")}],"b":[${alert("lowBattery", twoDaysAgo, "11.6")}]},"places":[]}""")

        val texts = home.listTexts()
        val earlier = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(twoDaysAgo * 1000))
        assertEquals(listOf("Today", "Speeding", earlier, "Low Battery"), texts.filter { it in listOf("Today", "Speeding", earlier, "Low Battery") })
        assertTrue(texts.contains("80 kph"))
        // Showing the list stores the request's toTime as the read time and hides the badge.
        assertEquals(toTime, SharedPreferencesUtils.getLong("Latest_read_time"))
        assertEquals(View.GONE, home.findViewById<View>(R.id.tvAlertBadge)!!.visibility)

        // A notification broadcast asks for the count again. Of two alerts 10 s before and after
        // the read time, only the later one is unread, and the read time stays unchanged.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(NotificationService.NOTIFICATION_COMING_ACTION))
        js.idle()
        val seen = toTime / 1000
        js.answer("getAlertsCount", """{"accountAlerts":{"data":[{"creationTime":${seen - 10}},{"creationTime":${seen + 10}}]}}""")
        assertEquals("1", home.text(R.id.tvAlertBadge))
        assertEquals(toTime, SharedPreferencesUtils.getLong("Latest_read_time"))
    }

    @Test
    fun filterKeepsTheChosenTypesLocallyAndItsChipRemovesIt() {
        val home = openAlerts()
        // The event count before filtering is saved, to prove afterwards that filtering sends no
        // request.
        val requests = js.events.size
        fun openFilter(): AlertFilterFragment {
            home.alertFragment.view!!.findViewById<View>(R.id.btnFilter)!!.performClick()
            js.idle()
            return home.container.childFragmentManager.fragments.filterIsInstance<AlertFilterFragment>().single()
        }
        val filter = openFilter()
        val choices = rows(filter.view!!.findViewById(R.id.rvAlertFilter)!!)
        // There are six type rows, and ticking rows 0, 1 and 5 chooses three types.
        assertEquals(6, choices.size)
        choices[0].performClick()
        choices[1].performClick()
        choices[5].performClick()
        filter.view!!.findViewById<View>(R.id.btnFilter)!!.performClick()
        js.idle()
        assertFalse(filter.isAdded)

        // Reopened, it shows every chosen type ticked, and Filter unchanged keeps them.
        val again = openFilter()
        val ticks = rows(again.view!!.findViewById(R.id.rvAlertFilter)!!).map { it.findViewById<CheckBox>(R.id.cbSelected)!!.isChecked }
        assertEquals(listOf(true, true, false, false, false, true), ticks)
        again.view!!.findViewById<View>(R.id.btnFilter)!!.performClick()
        js.idle()
        // Only the speeding and secure park alerts remain, and low battery is hidden.
        assertEquals(listOf("Speeding", "Secure Park Now"), home.listTexts().filter { it in listOf("Speeding", "Secure Park Now", "Low Battery") })
        // There is one chip per chosen type. Removing geofence leaves two chips, and tapping the
        // second of those removes secure park, which leaves only Speeding.
        assertEquals(3, rows(home.findViewById(R.id.rvFilterTag)!!).size)
        rows(home.findViewById(R.id.rvFilterTag)!!)[1].performClick() // geofence
        js.idle()
        val chips = rows(home.findViewById(R.id.rvFilterTag)!!)
        assertEquals(2, chips.size)
        chips[1].performClick()
        js.idle()
        assertEquals(listOf("Speeding"), home.listTexts().filter { it in listOf("Speeding", "Secure Park Now", "Low Battery") })
        // No new event was emitted, so filtering ran on the loaded list.
        assertEquals(requests, js.events.size)
    }

    @Test
    @Config(shadows = [OneAddress::class])
    fun detailOpenedFromARowShowsMarkerTypeTimeValueAndAddress() {
        val home = openAlerts()
        // Tapping a row only queues AlertDetailActivity, so the test builds it from that intent.
        rows(home.findViewById(R.id.rvAlert)!!).first { "Speeding" in allTexts(it) }.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AlertDetailActivity::class.java.name, intent.component?.className)

        val detail = Robolectric.buildActivity(AlertDetailActivity::class.java, intent).setup().get()
        js.idle()
        val text = { id: Int -> detail.findViewById<TextView>(id)!!.text.toString() }
        assertEquals("Speeding", text(R.id.tvType))
        // The time is the alert's creationTime, converted from seconds to milliseconds and
        // formatted as hh:mm a in the default locale.
        assertEquals(SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(now * 1000)), text(R.id.tvTime))
        assertEquals("80 kph", text(R.id.tvDescription))
        assertEquals("1 Main Road", text(R.id.tvAddress))
        // The toolbar title is the alert's vehicleUId.
        assertEquals("V-s1", detail.findViewById<CommonToolbar>(R.id.toolbarAlert)!!.getTitleText())
        var map: GoogleMap? = null
        val mapFragment = detail.supportFragmentManager.fragments.single().childFragmentManager.findFragmentById(R.id.mapView)
        (mapFragment as SupportMapFragment).getMapAsync { map = it }
        js.idle()
        assertEquals(LatLng(12.5, 77.25), map!!.markers.single().position)
        // Back press finishes the detail screen.
        detail.onBackPressed()
        assertTrue(detail.isFinishing)
    }
}
