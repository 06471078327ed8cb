/*
 * Tests the settings tab, logout, the alert settings screen and the geofence screens under
 * Robolectric. vehicle() stores one vehicle whose alert rights the test picks. rows() lays out a
 * list and returns its children, and dialogs() lists a fragment's dialog fragments. alertScreen()
 * starts SettingsActivity and returns the nav host's newest fragment, which later steps read again
 * through current(). Tests answer each named request with fixed JSON and check the screen and the
 * sent params. tearDown removes vehicles and resets the Rx hooks that settingsTab and
 * createAndEditAGeofence install.
 */
package com.elteto.ui.settings

import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import android.widget.TimePicker
import com.elteto.FakeJavaScript
import com.elteto.R
import com.elteto.common.utils.SharedPreferencesUtils
import com.elteto.common.utils.VehicleUtils
import com.elteto.data.AppData
import com.elteto.ui.login.LoginActivity
import com.elteto.ui.main.HomeActivity
import com.elteto.ui.report.CoordinateGeocoder
import com.elteto.ui.report.find
import io.reactivex.schedulers.TestScheduler
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Config
import com.elteto.common.view.GeoFenceView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import android.widget.EditText
import com.elteto.ui.settings.main.SettingsActivity
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoordinateGeocoder::class])
class SettingsTest {

    private lateinit var js: FakeJavaScript

    /**
     * Grants all four alert rights; vehicle() uses it unless a test passes its own.
     */
    private val alertsRight = """"alerts":{"create":true,"read":true,"update":true,"delete":true}"""

    @Before
    fun setUp() {
        js = FakeJavaScript()
    }

    @After
    fun tearDown() {
        AppData.cleanVehicles()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * The rights are spliced into userData's permissions object; accountId 42 is the number in the
     * topic the logout test subscribes to.
     */
    private fun vehicle(permissions: String = alertsRight) = AppData.addAllVehicle(VehicleUtils.mapVehicles("""{"vehicles":[{"vehicleId":"CAR-1",
        |"vehicleSclId":"s1","deviceId":"d1","validLatitude":12.9,"validLongitude":77.6,
        |"userData":{"userdetails":{"accountId":42},"permissions":{$permissions}}}]}""".trimMargin()).first)

    /**
     * Only laid-out rows are children, so the list is given 3000 px of height and two rounds of
     * layout before the rows are read.
     */
    private fun rows(list: RecyclerView): List<View> {
        repeat(2) { list.measure(0, 0); list.layout(0, 0, 1080, 3000); js.idle() }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun title(row: View) = row.find<TextView>(R.id.tvTitle).text.toString()
    private fun subtitle(row: View) = row.find<TextView>(R.id.tvSubtitle).text.toString()

    /**
     * Lists, in order, the dialog fragments a fragment holds as children.
     */
    private fun dialogs(fragment: Fragment) = fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>()

    /** Home on the Setting tab; the list's user name is fetched off the main thread, as the app does. */
    private fun settingsTab(): Pair<HomeActivity, RecyclerView> {
        vehicle()
        VehicleUtils.setSelectedVehicle()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // IO work runs on a real new thread and results return through the main looper, so the
        // waits below poll rather than idle once.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.newThread() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.miSetting
        js.idle()
        // Both waits share one five-second wall-clock deadline; when it passes, the following
        // assertions fail instead of hanging.
        val deadline = System.currentTimeMillis() + 5000
        while (!js.has("getUserInfo") && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // getUserInfo is sent with no params.
        assertEquals(emptyMap<String, Any?>(), js.last("getUserInfo").params)
        js.answer("getUserInfo", """{"username":"Asha Rao"}""")
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Idling inside the loop lets results posted to the main looper fill the adapter.
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) { Thread.sleep(10); js.idle() }
        return home to list
    }

    @Test
    fun settingsListShowsTheUserName() {
        val (_, list) = settingsTab()
        val rows = rows(list)
        assertEquals(listOf("Account", "Alerts", "Privacy policy", "Logout"), rows.map { title(it) })
        // The account row's subtitle is the username from getUserInfo.
        assertEquals("Asha Rao", subtitle(rows[0]))

        rows[1].performClick()
        js.idle()
        // The Alerts row opens SettingsActivity.
        assertEquals(SettingsActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun logoutClearsTheSessionAndOpensLogin() {
        val (home, list) = settingsTab()
        // Subscribing to the account's topic first lets the test check that logout drops it.
        FirebaseMessaging.getInstance().subscribeToTopic("42_android_alert")
        SharedPreferencesUtils.set("User_is_login", true)
        rows(list)[3].performClick()
        js.idle()
        // After the Logout tap, the one child fragment holding a dialog is the confirm dialog's
        // owner; single() fails if none or several do.
        val settings = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .single { dialogs(it).isNotEmpty() }
        dialogs(settings).single().dialog!!.findViewById<Button>(R.id.btnPositive)!!.performClick()
        js.idle()

        // Confirming must unsubscribe the topic and clear vehicles, selection and the login flag.
        // It must also send logout and environment requests, open LoginActivity and finish home.
        assertFalse(FirebaseMessaging.getInstance().subscribedTopics.contains("42_android_alert"))
        assertTrue(js.has("doLogoutValue"))
        assertTrue(AppData.vehicles.isEmpty())
        assertNull(AppData.selectedVehicle)
        assertFalse(SharedPreferencesUtils.getBoolean("User_is_login"))
        assertTrue(js.has("environmentValue"))
        assertEquals(LoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        assertTrue(home.isFinishing)
    }

    private fun alertScreen(): Pair<SettingsActivity, Fragment> {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        js.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentSettings)!!
        // The nav host's newest child fragment is the screen now shown.
        return activity to host.childFragmentManager.fragments.last()
    }

    /**
     * isDisable is the inverse of on; extra is inserted before the entry's closing brace.
     */
    private fun setting(type: String, on: Boolean, sclId: String, extra: String = "") =
        """{"alertSettings":[{"type":"$type","isDisable":${!on},"sclId":"$sclId"$extra}]}"""

    @Test
    fun alertSettingsRowsAndTheirSwitches() {
        // Read-only alert rights.
        vehicle(""""alerts":{"create":false,"read":true,"update":false,"delete":false}""")
        val (_, screen) = alertScreen()
        assertEquals(mapOf("deviceId" to "d1"), js.last("getAlertSetting").params)
        js.answer("getAlertSetting", """{"alertSettings":[{"type":"speeding","isDisable":false,"sclId":"sp1","condition":"60","unit":"kph"},
            |{"type":"lowBattery","isDisable":true,"sclId":"lb1"}],
            |"secureParkCurfew":[{"TYPE":"secureParkCurfew","STATUS":"ON","STARTTIME":"10:00PM","ENDTIME":"06:00AM","SCLID":"c1"}]}""".trimMargin())
        js.answer("getGeofencesAlert", """[{"id":"Home","sclId":"g1"},{"id":"Office","sclId":"g2"}]""")
        val list = screen.view!!.find<RecyclerView>(R.id.recyclerView)
        var rows = rows(list)
        assertEquals(listOf("Speeding", "Low battery", "Scheduled Secure Park", "Geofence"), rows.map { title(it) })
        // Speeding shows condition and unit, low battery shows nothing, and the geofence row shows
        // the count of the two geofences.
        assertEquals(listOf("60 kph", "", "2"), listOf(subtitle(rows[0]), subtitle(rows[1]), subtitle(rows[3])))
        assertTrue(subtitle(rows[2]).contains(" - "))
        // The lambda reads rows when called, so it sees each later reassignment of rows.
        val switch = { i: Int -> rows[i].find<SwitchCompat>(R.id.switchItem) }
        // With these rights the curfew switch is disabled, yet the speeding and low-battery
        // switches below still send changes.
        assertFalse(switch(2).isEnabled)
        rows[2].performClick() // a disabled switch's row tap changes nothing
        js.idle()
        assertFalse(js.has("changeCurfewAlert"))
        assertTrue(switch(2).isChecked)

        switch(0).performClick()
        assertEquals(mapOf("deviceId" to "d1", "sclId" to "sp1", "newStatus" to "OFF", "newUnit" to "kph", "newCondition" to null),
            js.last("changeSpeeding").params)
        js.answer("changeSpeeding", setting("speeding", false, "sp1"))
        rows = rows(list)
        switch(0).performClick()
        js.idle()
        val dialog = dialogs(screen).single().view!!
        assertEquals(listOf("Cancel", "OK"), listOf(R.id.btnNegative, R.id.btnPositive).map { dialog.find<Button>(it).text.toString() })
        // Turning it on asks for a limit first; the seek bar's 80 becomes newCondition "80".
        dialog.find<SeekBar>(R.id.sbSpeed).progress = 80
        dialog.find<Button>(R.id.btnPositive).performClick()
        assertEquals(mapOf("deviceId" to "d1", "sclId" to "sp1", "newStatus" to "ON", "newUnit" to "kph", "newCondition" to "80"),
            js.last("changeSpeeding").params)
        js.answer("changeSpeeding", setting("speeding", true, "sp1", ""","condition":"80","unit":"kph""""))
        rows = rows(list)
        assertTrue(switch(0).isChecked)
        assertEquals("80 kph", subtitle(rows[0]))

        switch(1).performClick()
        // Low battery needs no dialog: the tap sends ON at once.
        assertEquals(mapOf("deviceId" to "d1", "sclId" to "lb1", "newStatus" to "ON"), js.last("changeLowBattery").params)
        js.answer("changeLowBattery", setting("lowBattery", true, "lb1"))
        assertTrue(switch(1).isChecked)
    }

    @Test
    fun curfewScheduleSheetAndPermissions() {
        // A zone one hour east whose daylight saving, three months on, leaves today out.
        val zone = TimeZone.getDefault()
        val month = Calendar.getInstance().get(Calendar.MONTH)
        // The zone is one hour east of UTC, with two hours of saving starting three months and
        // ending six months after the current month, day 15. The modulo wraps months past
        // December: month index 10 gives start month 1 and end month 4. The finally block restores
        // the default even when an assertion fails.
        TimeZone.setDefault(SimpleTimeZone(3600000, "Test", (month + 3) % 12, 15, 0, 7200000, (month + 6) % 12, 15, 0, 7200000))
        try { curfewSchedule() } finally { TimeZone.setDefault(zone) }
    }

    private fun curfewSchedule() {
        vehicle()
        val (_, screen) = alertScreen()
        // The curfew is OFF and has no times or SCLID, so enabling it opens the schedule sheet.
        js.answer("getAlertSetting", """{"alertSettings":[],"secureParkCurfew":[{"TYPE":"secureParkCurfew","STATUS":"OFF"}]}""")
        js.answer("getGeofencesAlert", "[]")
        val list = screen.view!!.find<RecyclerView>(R.id.recyclerView)
        var curfew = rows(list)[2].find<SwitchCompat>(R.id.switchItem)
        assertTrue(curfew.isEnabled)
        curfew.performClick()
        js.idle()
        val sheet = dialogs(screen).single().view!!
        sheet.find<TimePicker>(R.id.timePicker).hour = 22
        sheet.find<TimePicker>(R.id.timePicker).minute = 0
        // The first OK confirms the start time and moves the sheet on to the end time.
        sheet.find<Button>(R.id.btnPositive).performClick()
        sheet.find<TimePicker>(R.id.timePicker).hour = 6
        sheet.find<TimePicker>(R.id.timePicker).minute = 30
        // Going back to the start and on again keeps each time's own minutes.
        sheet.find<TextView>(R.id.tvFromTime).performClick()
        sheet.find<Button>(R.id.btnPositive).performClick()
        sheet.find<Button>(R.id.btnPositive).performClick()
        val on = js.last("changeCurfewAlert").params
        // sclId is null because the OFF entry carried none.
        assertEquals(listOf("d1", null, "ON"), listOf(on["deviceId"], on["sclId"], on["newStatus"]))
        js.answer("changeCurfewAlert", """{"secureParkCurfew":[{"TYPE":"secureParkCurfew","STATUS":"ON","STARTTIME":"${on["startTime"]}","ENDTIME":"${on["endTime"]}"}]}""")
        curfew = rows(list)[2].find(R.id.switchItem)
        assertTrue(curfew.isChecked)
        // The request carries each picked time one hour earlier, the test zone's offset: 22:00 is
        // sent as 09:00PM. The row shows the times as picked.
        assertEquals(listOf("09:00PM", "05:30AM", "10:00PM - 06:30AM"), listOf(on["startTime"], on["endTime"], subtitle(rows(list)[2])))
        curfew.performClick()
        assertEquals(mapOf("deviceId" to "d1", "sclId" to null, "newStatus" to "OFF", "startTime" to null, "endTime" to null),
            js.last("changeCurfewAlert").params)

        AppData.cleanVehicles()
        vehicle(""""alerts":{"create":false,"read":false,"update":false,"delete":false}""")
        val (_, hidden) = alertScreen()
        js.answer("getAlertSetting", """{"alertSettings":[]}""")
        js.answer("getGeofencesAlert", "[]")
        // Without any alert rights the curfew row is missing, leaving three rows.
        assertEquals(listOf("Speeding", "Low battery", "Geofence"), rows(hidden.view!!.find(R.id.recyclerView)).map { title(it) })
    }

    private fun current(activity: SettingsActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentSettings)!!.childFragmentManager.fragments.last()

    private fun message(fragment: Fragment) = dialogs(fragment).last().view!!.find<TextView>(R.id.tvMessage).text.toString()

    /**
     * The map comes from the SupportMapFragment in the mapView slot; if its callback has not run
     * after idling, the !! fails.
     */
    private fun map(fragment: Fragment): GoogleMap {
        var map: GoogleMap? = null
        (fragment.childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment).getMapAsync { map = it }
        js.idle()
        return map!!
    }

    /** The geofence list reached from the alert settings' Geofence row. */
    private fun geofenceList(): SettingsActivity {
        vehicle()
        val (activity, alerts) = alertScreen()
        js.answer("getAlertSetting", """{"alertSettings":[]}""")
        js.answer("getGeofencesAlert", "[]")
        rows(alerts.view!!.find(R.id.recyclerView))[3].performClick()
        js.idle()
        js.answer("getGeofencesAlert", """[{"id":"Home","sclId":"g1","placeId":"p1","severity":"Warning"}]""")
        return activity
    }

    /**
     * coordinates is itself a JSON string; its geometry lists longitude before latitude, giving a
     * 500 m circle at 12.9, 77.6.
     */
    private val info = """{"id":"Home","address":"1 MG Road","coordinates":"{\"properties\":{\"radius\":500},\"geometry\":{\"coordinates\":[77.6,12.9]}}"}"""

    @Test
    fun geofenceListDetailAndDelete() {
        val activity = geofenceList()
        val rows = rows(current(activity).view!!.find(R.id.recyclerView))
        // The list shows the stored geofence plus a row for creating a new one.
        assertEquals(listOf("Home", "New geofence"), rows.map { title(it) })

        rows[0].performClick()
        js.idle()
        val detail = current(activity)
        // The detail request uses the placeId from the list entry.
        assertEquals(mapOf("placeId" to "p1"), js.last("getGeoFenceInfoToEdit").params)
        js.answer("getGeoFenceInfoToEdit", info)
        val root = detail.view!!
        assertEquals(listOf("1 MG Road", "Home"), listOf(root.find<TextView>(R.id.tvAddress).text.toString(), root.find<TextView>(R.id.tvName).text.toString()))
        assertEquals(500.0, root.find<GeoFenceView>(R.id.geoFenceView).getRadius(), 0.0)
        val target = map(detail).cameraPosition.target
        assertEquals(12.9 to 77.6, target.latitude to target.longitude)

        root.find<View>(R.id.tvDeleteGeoFence).performClick()
        js.idle()
        dialogs(detail).single().view!!.find<Button>(R.id.btnPositive).performClick()
        js.idle()
        // Deleting sends only the geofence's sclId.
        assertEquals(mapOf("sclId" to "g1"), js.last("deleteGeoFence").params)
        js.answer("deleteGeoFence", "[]")
        assertEquals("The geofence was deleted.", message(detail))
    }

    @Test
    fun createAndEditAGeofence() {
        val clock = TestScheduler()
        // Computation-scheduled work runs only when the test advances this clock; the two seconds
        // below let the address for the map's centre arrive.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val activity = geofenceList()
        rows(current(activity).view!!.find(R.id.recyclerView))[1].performClick()
        js.idle()
        val create = current(activity)
        val root = create.view!!
        val target = map(create).cameraPosition
        // A new geofence starts at the vehicle's valid position at zoom 14.5.
        assertEquals(listOf(12.9, 77.6, 14.5f), listOf(target.target.latitude, target.target.longitude, target.zoom))
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        js.idle()
        assertEquals("at 12.9,77.6", root.find<TextView>(R.id.etAddress).text.toString())
        root.find<Button>(R.id.btnNext).performClick()
        js.idle()
        assertEquals(View.VISIBLE, root.find<View>(R.id.layoutGeoFenceName).visibility)
        root.find<EditText>(R.id.etName).setText("Office")
        // The first Next shows the name step; the second sends createGeoFence.
        root.find<Button>(R.id.btnNext).performClick()
        val sent = js.last("createGeoFence").params
        assertEquals(listOf("Office", "Office", "at 12.9,77.6", 12.9, 77.6, "Warning"),
            listOf(sent["id"], sent["name"], sent["address"], sent["lat"], sent["long"], sent["severity"]))
        // The name fills both id and name, severity defaults to Warning, and the radius must
        // exceed 75.
        assertTrue(sent["radius"] as Double > 75)
        js.answer("createGeoFence", """{"error":"Conflict","message":""}""", 409)
        // A 409 maps to a fixed duplicate-name text whatever the message field says.
        assertEquals("A geofence with this name already exists.", message(create))
        root.find<Button>(R.id.btnNext).performClick()
        js.answer("createGeoFence", """{"error":"Unprocessable","message":"At most 10 geofences"}""", 422)
        // A 422 with a message shows that message.
        assertEquals("At most 10 geofences", message(create))
        root.find<Button>(R.id.btnNext).performClick()
        js.answer("createGeoFence", """{"error":"Unprocessable"}""", 422)
        // A 422 without a message falls back to the generic error.
        assertEquals("An error occurred. Please try again.", message(create))
        root.find<Button>(R.id.btnNext).performClick()
        js.answer("createGeoFence", "{}")
        assertEquals("The geofence was saved.", message(create))

        // Leaving the saved dialog returns to the list, which fetches the geofences again.
        dialogs(create).last().view!!.find<Button>(R.id.btnNegative).performClick()
        js.idle()
        js.answer("getGeofencesAlert", """[{"id":"Home","sclId":"g1","placeId":"p1","severity":"Warning"}]""")
        rows(current(activity).view!!.find(R.id.recyclerView))[0].performClick()
        js.idle()
        js.answer("getGeoFenceInfoToEdit", info)
        // Tapping the name on the detail screen opens the edit screen filled from the detail
        // answer.
        current(activity).view!!.find<View>(R.id.layoutName).performClick()
        js.idle()
        val edit = current(activity).view!!
        assertEquals("Home", edit.find<EditText>(R.id.etName).text.toString())
        edit.find<EditText>(R.id.etName).setText("Home 2")
        // The clock is advanced again before Next, as on the create screen.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        js.idle()
        edit.find<Button>(R.id.btnNext).performClick()
        val edited = js.last("editGeoFence").params
        // The edit keeps the stored sclId, placeId, address, radius and position, and sends only
        // the new name.
        assertEquals(listOf("g1", "p1", "Home 2", "1 MG Road", 500.0, 12.9, 77.6),
            listOf(edited["sclId"], edited["placeId"], edited["name"], edited["address"], edited["radius"], edited["lat"], edited["long"]))
    }
}
