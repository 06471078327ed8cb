/*
 * Robolectric tests that drive HomeActivity through a FakeJavaScript bridge and check the views,
 * timers and stored preferences that result. openHome opens home the app's way: MainActivity
 * receives navigateToHome, and the HomeActivity intent it starts is built. loadHome then answers
 * the "home" and "getMobilityStatus" requests that the opened home made, so it must come after
 * openHome. setUp routes the Rx computation scheduler to the main looper, so idleFor moves the 30
 * s refresh and the 2 s mobility polling forward. tearDown destroys every home that was opened and
 * removes that scheduler hook.
 */
package com.elteto.ui.home

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.elteto.FakeJavaScript
import com.elteto.MainActivity
import com.elteto.R
import com.elteto.common.dialog.AlertDialog
import com.elteto.common.dialog.ConfirmDialog
import com.elteto.common.dialog.RequestPasswordDialog
import com.elteto.common.utils.SharedPreferencesUtils
import com.elteto.common.view.CommonToolbar
import com.elteto.common.view.FunctionHomeButton.State
import com.elteto.data.AppData
import com.elteto.ui.main.HomeActivity
import com.elteto.ui.report.ReportContainerFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.FirebaseMessaging
import fcm.NotificationService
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
import org.robolectric.android.controller.ActivityController
import java.time.Duration

// Shared by the home, alert and notification tests: vehicles as JavaScript sends them, and home opened the app's way.
internal val app: Application get() = RuntimeEnvironment.getApplication()
/**
 * Grants all four rights. It is always used for securePark and is the default for immobilization.
 */
private const val ALL = """{"create":true,"read":true,"update":true,"delete":true}"""

/**
 * The ids are built from scl, so the tests can expect "V-s1" as the title and "d-s1" as the
 * deviceId. The other values are the ones the assertions check: 12.5/77.25 as the marker, 12400
 * shown as "12.4", 42.6 km/hr shown as "43" under METRIC, and accountId 77 giving the push topic.
 * trimMargin strips each leading "|" so the lines join into one JSON object.
 */
internal fun vehicle(scl: String, immobilization: String = ALL) = """{"vehicleId":"V-$scl","vehicleSclId":"$scl",
    |"deviceId":"d-$scl","secureParkSwitch":false,"fuelPercent":50,"status":"moving","validLatitude":12.5,
    |"validLongitude":77.25,"engineState":"on","assetType":"car","batteryVoltage":[{"unit":"voltage","value":"12400"}],
    |"vehicleSpeed":[{"unit":"miles/hr","value":"26.4"},{"unit":"km/hr","value":"42.6"}],"userData":{"preferences":
    |{"units_system":"METRIC"},"userdetails":{"accountId":77},"permissions":{"securePark":$ALL,
    |"immobilization":$immobilization}}}""".trimMargin()

/**
 * Builds a one-entry mobility result list. MobilityRulesTest shows that request, status and
 * response together select the ImmobilizeStatus. For example, "success" with response "undefined"
 * still reads as in progress, which is why the default response is "done".
 */
internal fun mobility(request: String, status: String, id: String, response: String = "done") =
    """[{"request":"$request","status":"$status","response":"$response","requestId":"$id","timestamp":"1000"}]"""

/** Rx timers run on the main looper, so a test moves them on with idleFor. */
internal fun timersOnLooper() = RxJavaPlugins.setComputationSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }

/**
 * Lives at file level, so it keeps every home that openHome builds until closeHomes clears it
 * after each test.
 */
private val opened = mutableListOf<ActivityController<HomeActivity>>()

/**
 * Clears AppData's vehicles first so vehicles from an earlier test do not leak in. setClass
 * retargets the caller's intent, so its extras reach MainActivity and, through it, the started
 * home. At least one scl is needed: LoginTest shows that an empty vehicle list makes MainActivity
 * start LoginActivity instead. The final js.idle lets the home's first bridge calls, such as
 * homeValue, be recorded before any test reads js.last.
 */
internal fun openHome(js: FakeJavaScript, vararg scl: String, extras: Intent = Intent()): HomeActivity {
    AppData.cleanVehicles()
    Robolectric.buildActivity(MainActivity::class.java, extras.setClass(app, MainActivity::class.java)).setup()
    js.call("ActivityStarter", "navigateToHome", """{"vehicles":[${scl.joinToString(",") { vehicle(it) }}]}""")
    // nextStartedActivity pops the intent that MainActivity started, so HomeActivity is created
    // with the same extras and selection that the app would pass.
    val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    opened += home
    js.idle()
    return home.get()
}

/** Stops the homes a test opened, so their broadcast receivers don't outlive it. */
internal fun closeHomes() {
    // The isDestroyed check keeps an activity that was already torn down from being driven through
    // its lifecycle a second time.
    opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    opened.clear()
}

/**
 * Answers the two requests of one home load, in the order "home" then "getMobilityStatus". Each
 * answer needs a matching pending request, so this is called once per load or refresh. The default
 * status is a finished mobilize request with requestId "r1", which the immobilize test later sends
 * back as the requestId.
 */
internal fun loadHome(js: FakeJavaScript, scl: String, status: String = mobility("RESET_IMMOBILIZE", "success", "r1")) {
    js.answer("home", vehicle(scl))
    js.answer("getMobilityStatus", status)
}

/**
 * Idles the main looper after the click so the tab's fragment show and hide transactions are
 * committed before the test asserts on them.
 */
internal fun HomeActivity.tab(item: Int) = findViewById<View>(item)!!.performClick().also { shadowOf(Looper.getMainLooper()).idle() }
internal fun HomeActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
internal val HomeActivity.toolbarTitle get() = findViewById<CommonToolbar>(R.id.toolbarMain)!!.getTitleText()
/**
 * single() throws on zero or several matches, so a duplicated container or HomeFragment fails the
 * test here instead of picking one silently.
 */
internal val HomeActivity.homeFragment
    get() = supportFragmentManager.fragments.filterIsInstance<HomeContainerFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

/**
 * A RecyclerView only creates child views during layout, which nothing triggers in Robolectric.
 * This forces an exact 1080x3000 measure and layout, then returns the children, which are only the
 * rows that fit in that height.
 */
internal fun rows(rv: RecyclerView): List<View> {
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 3000)
    return (0 until rv.childCount).map { rv.getChildAt(it) }
}

/**
 * Collects the texts of the whole tree depth-first in child order, and EditText and Button count
 * as TextViews. A TextView is never searched for children. confirmPassword relies on this order to
 * read the dialog's title as the first text.
 */
internal fun allTexts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
    else -> emptyList()
}

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private lateinit var js: FakeJavaScript
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        js = FakeJavaScript()
        // Must run before openHome, so the home's interval and timer subscriptions are created on
        // the looper-backed scheduler.
        timersOnLooper()
    }

    @After
    fun tearDown() {
        closeHomes()
        // The scheduler hook is global to RxJava. Clearing it restores the default computation
        // scheduler for the next test class.
        RxJavaPlugins.setComputationSchedulerHandler(null)
    }

    private fun HomeActivity.button(id: Int) = findViewById<com.elteto.common.view.FunctionHomeButton>(id)!!
    /**
     * getMapAsync hands the map over in a callback. Idling the looper lets that callback run, and
     * the !! fails the test if the map never arrives.
     */
    private fun HomeActivity.map(): GoogleMap {
        var map: GoogleMap? = null
        (homeFragment.childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment).getMapAsync { map = it }
        looper.idle()
        return map!!
    }

    @Test
    fun navigateToHomeShowsTheStoredSelectedVehicle() {
        // The stored selection is meant to win over the list order, so s2 is loaded even though s1
        // sorts first.
        SharedPreferencesUtils.set("Selected_vehicle_scl_id", "s2")
        val home = openHome(js, "s2", "s1")
        // navigateToHome stores the vehicles sorted by scl id: they are passed as s2, s1 and read
        // back as s1, s2.
        assertEquals(listOf("s1", "s2"), AppData.vehicles.map { it.vehicleSclId })
        assertEquals(mapOf("vehicleSclId" to "s2"), js.last("homeValue").params)
        loadHome(js, "s2")
        assertEquals("V-s2", home.toolbarTitle)
        assertTrue(home.homeFragment.isVisible)
    }

    @Test
    fun homeDataFillsTheStatusAndRefreshesEvery30sAndOnPullUntilTheTabIsLeft() {
        val home = openHome(js, "s1")
        // The mobility status request is made for the selected vehicle as soon as home opens.
        assertEquals(mapOf("vehicleSclId" to "s1"), js.last("getMobilityStatusValue").params)
        // A successful SET_IMMOBILIZE is the case that turns the immobilize button to Activated
        // and shows the last-immobilize success line.
        loadHome(js, "s1", mobility("SET_IMMOBILIZE", "success", "r1"))

        val marker = home.map().markers.single()
        assertEquals(LatLng(12.5, 77.25), marker.position)
        assertEquals(14.5f, home.map().cameraPosition.zoom)
        // The battery value 12400 is shown divided by a thousand. The speed comes from the km/hr
        // entry, because the preference is METRIC, and 42.6 is rounded to 43.
        assertEquals("12.4", home.text(R.id.tvBatteryValue))
        assertEquals("43", home.text(R.id.tvSpeedValue))
        assertEquals(home.getString(R.string.home_text_ignition_status, "ON"), home.text(R.id.tvIgnitionStatus))
        assertEquals(State.Normal, home.button(R.id.btnSecurePark).getState())
        assertEquals(State.Activated, home.button(R.id.btnImmobilize).getState())
        assertEquals(home.getString(R.string.home_text_mobility_last_immo_success), home.text(R.id.tvFunctionButtonStatus))

        // Counts the "home" requests; the first one was made when home opened.
        val loads = { js.events.count { it.name == "homeValue" } }
        // The refresh period is 30 s: after 29 s there is still only the first load, and one more
        // second brings the second.
        looper.idleFor(Duration.ofSeconds(29))
        assertEquals(1, loads())
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(2, loads())
        // Answers the timed refresh so no request is left pending when the pull refresh starts.
        loadHome(js, "s1")

        // SwipeRefreshLayout has no public way to fire its listener. The test reads the private
        // mListener field by reflection and calls onRefresh directly, as a pull gesture would.
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshHome)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        looper.idle()
        assertEquals(3, loads())
        // The spinner stays on while the pulled load is unanswered and goes off once loadHome
        // answers it.
        assertTrue(swipe.isRefreshing)
        loadHome(js, "s1")
        assertFalse(swipe.isRefreshing)

        // Leaving the home tab stops the refresh: 61 s would cover two more periods, but the count
        // stays at 3.
        home.tab(R.id.miTrip)
        looper.idleFor(Duration.ofSeconds(61))
        assertEquals(3, loads())
    }

    @Test
    fun secureParkTurnsOnThenAFailureOffersTryAgain() {
        val home = openHome(js, "s1")
        loadHome(js, "s1")
        val button = home.button(R.id.btnSecurePark)

        // A click asks for the opposite of the current switch (false in vehicle()). The button
        // stays Activating until the answer arrives.
        button.performClick()
        assertEquals(mapOf("deviceId" to "d-s1", "newSecureParkStatus" to true), js.last("setSecureParkStatusValue").params)
        assertEquals(State.Activating, button.getState())
        assertEquals(home.getString(R.string.home_text_secure_park_activating), home.text(R.id.tvFunctionButtonStatus))
        js.answer("setSecureParkStatus", """{"secureParkSwitch":true}""")
        assertEquals(State.Activated, button.getState())
        assertEquals(home.getString(R.string.home_text_secure_park_activated), home.text(R.id.tvFunctionButtonStatus))

        // The second click asks to turn it off. A 500 leaves the button at Activated and opens a
        // ConfirmDialog on the home fragment's child manager.
        button.performClick()
        assertEquals(false, js.last("setSecureParkStatusValue").params["newSecureParkStatus"])
        js.answer("setSecureParkStatus", """{"message":"busy"}""", 500)
        assertEquals(State.Activated, button.getState())
        val dialog = home.homeFragment.childFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog
        // The positive button resends the same request, so setSecureParkStatus has been sent three
        // times in all. Once it answers, the button returns to Normal and the status line is
        // hidden.
        dialog.view!!.findViewById<View>(R.id.btnPositive)!!.performClick()
        js.answer("setSecureParkStatus", """{"secureParkSwitch":false}""")
        assertEquals(3, js.events.count { it.name == "setSecureParkStatusValue" })
        assertEquals(State.Normal, button.getState())
        assertEquals(View.GONE, home.findViewById<View>(R.id.tvFunctionButtonStatus)!!.visibility)
    }

    /**
     * Idles first so the password dialog fragment is attached. The dialog title must be the first
     * text in the dialog. The padded " pw " is sent as "pw", which the next test checks.
     */
    private fun HomeActivity.confirmPassword(title: Int) {
        looper.idle()
        val dialog = homeFragment.childFragmentManager.findFragmentByTag("RequestPasswordDialog") as RequestPasswordDialog
        assertEquals(getString(title), allTexts(dialog.view!!).first())
        dialog.view!!.findViewById<EditText>(R.id.etPassword)!!.setText(" pw ")
        dialog.view!!.findViewById<View>(R.id.btnPositive)!!.performClick()
    }

    @Test
    fun immobilizePollsWhileInProgressThenMobilizeAndCancel() {
        val home = openHome(js, "s1")
        loadHome(js, "s1")
        val button = home.button(R.id.btnImmobilize)
        val status = { home.text(R.id.tvFunctionButtonStatus) }

        button.performClick()
        home.confirmPassword(R.string.home_text_enter_password_to_immobilize)
        // requestId "r1" is taken from the last mobility result answered by loadHome, and
        // vehicleSclId comes from the selected vehicle.
        assertEquals(mapOf("deviceId" to "d-s1", "password" to "pw", "request" to "SET_IMMOBILIZE", "requestId" to "r1",
            "vehicleSclId" to "s1"), js.last("setMobilityStatusValue").params)
        assertEquals(State.Activating, button.getState())
        // The 30 s refresh completes while the command is pending; the command's answer must still take effect.
        looper.idleFor(Duration.ofSeconds(30))
        assertEquals(2, js.events.count { it.name == "homeValue" })
        loadHome(js, "s1")
        js.answer("setMobilityStatus", "{}")
        // setMobilityStatus answers with an empty body and is followed by a status request. An
        // "inprogress" result shows the in-process line.
        js.answer("getMobilityStatus", mobility("SET_IMMOBILIZE", "inprogress", "r2", "undefined"))
        assertEquals(home.getString(R.string.home_text_mobility_immo_in_process), status())
        val polls = { js.events.count { it.name == "getMobilityStatusValue" } }
        val before = polls()
        // While the result is in progress, the status is polled every 2 s: one extra request in 2
        // s. After the success answer, another 2 s adds none.
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(before + 1, polls())
        js.answer("getMobilityStatus", mobility("SET_IMMOBILIZE", "success", "r3"))
        assertEquals(State.Activated, button.getState())
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(before + 1, polls())

        // Clicking the Activated button asks for the mobilize password and sends RESET_IMMOBILIZE,
        // and a "queued" result shows the mobilization queue line.
        button.performClick()
        home.confirmPassword(R.string.home_text_enter_password_to_mobilize)
        assertEquals("RESET_IMMOBILIZE", js.last("setMobilityStatusValue").params["request"])
        js.answer("setMobilityStatus", "{}")
        js.answer("getMobilityStatus", mobility("RESET_IMMOBILIZE", "queued", "r4"))
        assertEquals(home.getString(R.string.home_text_mobilization_queue), status())

        // Clicking while the request is queued asks for the cancel password and sends CANCEL with
        // requestId "r4" from the queued result. A 601 failure shows the cancel-failed line and
        // leaves the button at Activating.
        button.performClick()
        home.confirmPassword(R.string.home_text_enter_password_to_cancel_mobilize)
        assertEquals(mapOf("request" to "CANCEL", "requestId" to "r4"),
            js.last("setMobilityStatusValue").params.filterKeys { it == "request" || it == "requestId" })
        js.answer("setMobilityStatus", """{"message":"offline"}""", 601)
        assertEquals(home.getString(R.string.home_error_cancel_mobilize_failed), status())
        assertEquals(State.Activating, button.getState())
    }

    @Test
    fun switchingVehicleReloadsEveryTabAndA609RemovesTheVehicle() {
        SharedPreferencesUtils.set("Selected_vehicle_scl_id", "s2")
        val home = openHome(js, "s1", "s2")
        loadHome(js, "s2")
        home.tab(R.id.miNotification)
        // creationTime is given in seconds, and the alert is dated now. The one alert yields two
        // rows in the alerts list.
        js.answer("getAlerts", """{"alerts":{"a":[{"type":"speeding","creationTime":${System.currentTimeMillis() / 1000}}]},"places":[]}""")
        val alerts = home.findViewById<RecyclerView>(R.id.rvAlert)!!
        assertEquals(2, rows(alerts).size)
        home.tab(R.id.miHome)
        loadHome(js, "s2")

        val toolbar = home.findViewById<View>(R.id.toolbarMain)!!
        // createdFromResId identifies which drawable resource the drop-down arrow shows.
        val arrow = { shadowOf(home.findViewById<ImageView>(R.id.imvDropDown)!!.drawable).createdFromResId }
        assertEquals(R.drawable.ic_arrow_down_color, arrow())
        // Opening the vehicle list turns the arrow up and hides the bottom navigation.
        toolbar.performClick()
        assertEquals(R.drawable.ic_arrow_up, arrow())
        val list = home.findViewById<RecyclerView>(R.id.rvVehicles)!!
        assertEquals(View.GONE, home.findViewById<View>(R.id.bottomNavigation)!!.visibility)
        // Row 0 is s1 because AppData keeps the vehicles sorted by scl id. Picking it closes the
        // list, brings back the navigation and requests home for s1.
        rows(list)[0].performClick()
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.bottomNavigation)!!.visibility)
        assertEquals(mapOf("vehicleSclId" to "s1"), js.last("homeValue").params)
        // Once answered, s1 is selected, stored as the selection and shown in the title, and its
        // mobility status is requested. The alerts tab is emptied, so it shows zero rows.
        js.answer("home", vehicle("s1"))
        assertEquals("V-s1", AppData.selectedVehicle?.vehicleId)
        assertEquals("s1", SharedPreferencesUtils.getString("Selected_vehicle_scl_id"))
        assertEquals("V-s1", home.toolbarTitle)
        assertEquals(mapOf("vehicleSclId" to "s1"), js.last("getMobilityStatusValue").params)
        assertEquals(0, rows(alerts).size)
        toolbar.performClick()
        toolbar.performClick()
        assertEquals(View.GONE, list.visibility)

        js.answer("getMobilityStatus", mobility("RESET_IMMOBILIZE", "success", "r1"))
        // A 609 on the home request opens an AlertDialog on the activity's fragment manager with
        // the deleted-vehicle text.
        js.answer("home", """{"message":"gone"}""", 609)
        val dialog = home.supportFragmentManager.findFragmentByTag("AlertDialog") as AlertDialog
        assertTrue(allTexts(dialog.view!!).contains(home.getString(R.string.deleted_vehicle)))
        // The negative button removes s1 and loads the remaining vehicle s2. The looper idle lets
        // the dialog's dismissal and the new request run.
        dialog.view!!.findViewById<View>(R.id.btnNegative)!!.performClick()
        looper.idle()
        assertEquals(mapOf("vehicleSclId" to "s2"), js.last("homeValue").params)
        js.answer("home", vehicle("s2"))
        assertEquals(listOf("s2"), AppData.vehicles.map { it.vehicleSclId })
        assertEquals("V-s2", home.toolbarTitle)
    }

    @Test
    fun mapDetailDirectionsAndShare() {
        val home = openHome(js, "s1")
        loadHome(js, "s1")
        val map = home.map()
        // A click anywhere on the map opens the detail view. The one-second idle lets the delayed
        // work run before the gestures and the Directions button are checked.
        map.performMapClick(LatLng(0.0, 0.0))
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(map.uiSettings.isAllGesturesEnabled)
        val direction = home.findViewById<View>(R.id.btnDirection)!!
        assertEquals(View.VISIBLE, direction.visibility)

        // The test expects this exact URI, including the space after the comma. Registering a
        // ResolveInfo lets Robolectric's package manager resolve the intent to an activity.
        val maps = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=12.5, 77.25"))
        shadowOf(app.packageManager).addResolveInfoForIntent(maps,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "maps"; name = "Maps" } })
        direction.performClick()
        assertEquals(maps.data, shadowOf(app).nextStartedActivity.data)

        // With the detail open, back closes the detail instead of finishing the activity, and it
        // turns off the gestures and hides Directions again.
        home.onBackPressed()
        looper.idleFor(Duration.ofSeconds(1))
        assertFalse(home.isFinishing)
        assertFalse(map.uiSettings.isAllGesturesEnabled)
        assertEquals(View.GONE, direction.visibility)

        // Share starts a chooser that wraps a send intent. Its EXTRA_TEXT is the share string
        // formatted with the link.
        home.findViewById<View>(R.id.btnShare)!!.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(home.getString(R.string.home_text_content_share, "app.example/ad6"), shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun bottomTabsSwitchContainersAndBackReturnsHomeThenLeaves() {
        val home = openHome(js, "s1")
        loadHome(js, "s1")
        val nav = home.findViewById<android.support.design.widget.BottomNavigationView>(R.id.bottomNavigation)!!
        // Tabs hide and show their container fragments rather than replacing them, so both
        // containers stay in the fragment manager.
        home.tab(R.id.miTrip)
        val trip = home.supportFragmentManager.fragments.filterIsInstance<ReportContainerFragment>().single()
        val homeTab = home.supportFragmentManager.fragments.filterIsInstance<HomeContainerFragment>().single()
        assertTrue(homeTab.isHidden && !trip.isHidden)
        home.tab(R.id.miNotification)
        assertTrue(trip.isHidden)

        // Back from another tab first selects the home tab and shows its container again. A second
        // back finishes the activity.
        home.onBackPressed()
        looper.idle()
        assertEquals(R.id.miHome, nav.selectedItemId)
        assertFalse(homeTab.isHidden)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun unreadBadgeCountsAlertsNewerThanTheReadTimeOnStartAndOnEachPush() {
        // The read time is one hour earlier, so one alert can fall on each side of it.
        val readTime = System.currentTimeMillis() - 3_600_000
        SharedPreferencesUtils.set("Latest_read_time", readTime)
        val home = openHome(js, "s1")
        val count = js.last("getAlertsCount").params
        assertEquals("V-s1", count["vehicleId"])
        // fromTime is the read time cut down to the start of its UTC day: 90_000_000 ms becomes
        // 86_400_000.
        assertEquals((readTime - readTime % 86_400_000).toString(), count["fromTime"])
        val seconds = readTime / 1000
        // creationTime is in seconds. Only the alert 60 s after the read time is newer than it, so
        // the badge shows "1".
        js.answer("getAlertsCount", """{"accountAlerts":{"data":[{"creationTime":${seconds + 60}},{"creationTime":${seconds - 60}}]}}""")
        assertEquals("1", home.text(R.id.tvAlertBadge))

        // A pushed-notification broadcast triggers a fresh count. An empty answer hides the badge,
        // and counting leaves the stored read time unchanged.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(NotificationService.NOTIFICATION_COMING_ACTION))
        looper.idle()
        assertEquals(2, js.events.count { it.name == "getAlertsCount" })
        js.answer("getAlertsCount", """{"accountAlerts":{"data":[]}}""")
        assertEquals(View.GONE, home.findViewById<View>(R.id.tvAlertBadge)!!.visibility)
        assertEquals(readTime, SharedPreferencesUtils.getLong("Latest_read_time"))
    }

    @Test
    fun pushTopicOfTheAccountIsSubscribedWhenHomeDataArrives() {
        openHome(js, "s1")
        // Starts from an unsubscribed topic and an empty stored id, so the assertions below can
        // only pass through this load.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("77_android_alert")
        SharedPreferencesUtils.set("push_notification_topic_id", "")
        loadHome(js, "s1")
        // The topic is the accountId from the home data followed by "_android_alert".
        assertEquals("77_android_alert", SharedPreferencesUtils.getString("push_notification_topic_id"))
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics.contains("77_android_alert"))

        // Data without an account id subscribes to no topic and keeps the stored one.
        val topics = FirebaseMessaging.getInstance().subscribedTopics
        // Waits for the 30 s refresh so a second "home" request is pending. The answer then drops
        // accountId from the data.
        looper.idleFor(Duration.ofSeconds(30))
        js.answer("home", vehicle("s1").replace(""""accountId":77""", ""))
        js.answer("getMobilityStatus", mobility("RESET_IMMOBILIZE", "success", "r1"))
        assertEquals(topics, FirebaseMessaging.getInstance().subscribedTopics)
        assertEquals("77_android_alert", SharedPreferencesUtils.getString("push_notification_topic_id"))
    }
}
