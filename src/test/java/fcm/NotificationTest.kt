/*
 * Robolectric tests that feed push messages into NotificationService and check the notifications
 * it draws, the local broadcasts it sends, and what tapping or dismissing a notification does.
 * setUp marks the user as logged in and registers a receiver that counts the service's
 * NOTIFICATION_COMING_ACTION broadcasts; tearDown unregisters it and closes any open home screen.
 * Each test goes through push, which builds a RemoteMessage, delivers it, and then drains the main
 * looper so that posted work finishes before the assertions run. The assertions look up emergency
 * alerts under notification id 4 and critical alerts under id 1.
 */
package fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.content.LocalBroadcastManager
import com.elteto.FakeJavaScript
import com.elteto.MainActivity
import com.elteto.R
import com.elteto.common.utils.SharedPreferencesUtils
import com.elteto.ui.alert.AlertContainerFragment
import com.elteto.ui.alert.main.AlertFragment
import com.elteto.ui.home.app
import com.elteto.ui.home.closeHomes
import com.elteto.ui.home.openHome
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    /**
     * A getter rather than a stored value, so each access asks the current application for the
     * notification service.
     */
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Created on the first push of a test and reused by later pushes in the same test.
     */
    private val service by lazy { Robolectric.buildService(NotificationService::class.java).create().get() }
    private var broadcasts = 0
    private val counter = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) { broadcasts++ }
    }

    @Before
    fun setUp() {
        SharedPreferencesUtils.set("User_is_login", true)
        // Only broadcasts with the service's own action reach the counter.
        LocalBroadcastManager.getInstance(app).registerReceiver(counter, IntentFilter(NotificationService.NOTIFICATION_COMING_ACTION))
    }

    @After
    fun tearDown() {
        // Unregistering here keeps this test's counter from staying registered on the shared
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(counter)
        closeHomes()
    }

    /**
     * The alert fragment ends in a comma so it splices in before "assetUId". For example,
     * push("critical") sends id "id-critical" and alert_data
     * {"severity":"critical","type":"speeding","value":"80","units":"kph","assetUId":"V-s1","assetSclId":"s1"},
     * while alert = "" leaves only the severity and the asset ids.
     */
    private fun push(severity: String, type: String = "alert", alert: String = """"type":"speeding","value":"80","units":"kph",""") {
        service.onMessageReceived(RemoteMessage("/topics/77_android_alert", mapOf("type" to type, "id" to "id-$severity",
            "alert_data" to """{"severity":"$severity",$alert"assetUId":"V-s1","assetSclId":"s1"}"""), null))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun pushedAlertIsDrawnOnItsChannelStackedAsInboxAndBroadcast() {
        // Two emergencies stack into one inbox-style notification with a count of 2 and two text
        // lines, while the critical alert gets its own notification.
        push("emergency")
        push("emergency")
        push("critical")
        val emergency = shadowOf(manager).getNotification(4)
        assertEquals("emergency_alerts", emergency.channelId)
        assertEquals(app.getString(R.string.new_emergency_alerts, 2), emergency.extras.getString(Notification.EXTRA_SUMMARY_TEXT))
        assertEquals(2, emergency.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)!!.size)
        val critical = shadowOf(manager).getNotification(1)
        assertEquals("critical_alerts", critical.channelId)
        assertTrue(critical.extras.getString(Notification.EXTRA_TEXT)!!.endsWith(" - V-s1"))
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, manager.getNotificationChannel("critical_alerts").importance)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("emergency_alerts").importance)
        assertEquals(3, broadcasts)

        // A message of another type draws nothing new, yet it still counts as a broadcast.
        push("critical", type = "promo")
        assertEquals(2, shadowOf(manager).size())
        assertEquals(4, broadcasts)

        SharedPreferencesUtils.set("User_is_login", false)
        // Clearing first means a size of 0 afterwards reflects only the push made while logged
        // out, which neither draws a notification nor broadcasts.
        manager.cancelAll()
        push("critical")
        assertEquals(0, shadowOf(manager).size())
        assertEquals(4, broadcasts)
    }

    @Test
    fun alertWithoutTypeOrValueStillGetsText() {
        // Without type and value, the text falls back to the count string.
        push("critical", alert = "")
        assertEquals(app.getString(R.string.new_critical_alerts, 1), shadowOf(manager).getNotification(1).extras.getString(Notification.EXTRA_TEXT))
        push("emergency", alert = """"type":"speeding",""")
        assertEquals(app.getString(R.string.speeding) + " - V-s1", shadowOf(manager).getNotification(4).extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun tapOpensHomeOnTheAlertTabWithItsDataAndDismissClearsTheCounts() {
        push("emergency")
        push("critical")
        shadowOf(manager).getNotification(4).contentIntent.send()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("Alert", next.getStringExtra("KEY_DESTINATION"))
        assertEquals("id-emergency", JSONObject(next.getStringExtra("KEY_DATA")!!).getString("KEY_ALERT_ID"))
        // Tapping clears only the emergency count; the critical count stays at 1.
        assertNull(shadowOf(manager).getNotification(4))
        assertEquals(0, SharedPreferencesUtils.getInt("Emergency_Alert_Notification_Count"))
        assertEquals(1, SharedPreferencesUtils.getInt("Critical_Alert_Notification_Count"))

        // The intent started by the tap is passed as extras, so home should open on the alert tab
        // with its data.
        val home = openHome(FakeJavaScript(), "s1", extras = next)
        val nav = home.findViewById<android.support.design.widget.BottomNavigationView>(R.id.bottomNavigation)!!
        assertEquals(R.id.miNotification, nav.selectedItemId)
        val container = home.supportFragmentManager.fragments.filterIsInstance<AlertContainerFragment>().single()
        assertTrue(container.childFragmentManager.fragments.filterIsInstance<AlertFragment>().single().isStartFromNotification())
        // Back returns to the home tab and removes the alert container.
        home.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(R.id.miHome, nav.selectedItemId)
        assertTrue(home.supportFragmentManager.fragments.none { it is AlertContainerFragment })

        // Dismissing the critical notification resets its count and the stored alert messages.
        shadowOf(manager).getNotification(1).deleteIntent.send()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(manager).getNotification(1))
        assertEquals(0, SharedPreferencesUtils.getInt("Critical_Alert_Notification_Count"))
        assertEquals("", SharedPreferencesUtils.getString("Alert_messages"))
    }
}
