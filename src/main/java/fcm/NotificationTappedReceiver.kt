/*
 * Handles a notification-tap broadcast by reopening the app with the destination and data extras
 * from the intent, then clearing the tapped notification the same way the dismiss receiver does.
 * If HomeActivity is the base activity of a running task, HomeActivity is started again; otherwise
 * MainActivity is started. Routing happens before clearing.
 */
package fcm

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.elteto.MainActivity
import com.elteto.common.utils.NotificationUtils
import com.elteto.ui.main.HomeActivity

class NotificationTappedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        handleIntent(context, intent)
        clearNotificationData(context, intent)
    }

    private fun clearNotificationData(context: Context, intent: Intent) {
        // Same id-to-type lookup and clearing as NotificationDismissedReceiver, logged under its
        // tag; a missing id extra becomes 0.
        val notificationId = intent.getIntExtra("NOTIFICATION_ID", 0)
        val notificationType = NotificationUtils.getNotificationType(notificationId)
        NotificationUtils.clearNotification(context, notificationType)
        Log.d(NotificationDismissedReceiver.TAG, "Notification cleared. Type: $notificationType")
    }

    private fun handleIntent(context: Context, intent: Intent) {
        // Either extra may be null and is forwarded unchanged to whichever activity is started.
        val destination = intent.getStringExtra("KEY_DESTINATION")
        val data = intent.getStringExtra("KEY_DATA")

        if (isHomeActivityRunning(context)) {
            startHomeActivity(context, destination, data)
        } else {
            startMainActivity(context, destination, data)
        }
    }

    // Checks whether HomeActivity is the base activity of any running task.
    private fun isHomeActivityRunning(context: Context): Boolean {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Integer.MAX_VALUE asks for as many tasks as the system will report.
        val runningTaskInfo = activityManager.getRunningTasks(Integer.MAX_VALUE)

        for (task in runningTaskInfo) {
            // Compares fully qualified class names, ignoring case.
            if (HomeActivity::class.java.name.equals(
                    task.baseActivity.className,
                    ignoreCase = true
                )
            ) {
                return true
            }
        }
        return false
    }

    private fun startHomeActivity(context: Context, destination: String?, data: String?) {
        val homeIntent = Intent(context, HomeActivity::class.java)
        // NEW_TASK is needed because a receiver's Context is not an Activity.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With CLEAR_TOP and SINGLE_TOP, an existing HomeActivity has the activities above it
        // removed and gets the intent through onNewIntent instead of being recreated.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        homeIntent.putExtra("KEY_DESTINATION", destination)
        homeIntent.putExtra("KEY_DATA", data)
        context.startActivity(homeIntent)
    }

    private fun startMainActivity(context: Context, destination: String?, data: String?) {
        val mainIntent = Intent(context, MainActivity::class.java)
        // Only NEW_TASK here, so MainActivity is launched with the same extras but without the
        // clearing flags.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mainIntent.putExtra("KEY_DESTINATION", destination)
        mainIntent.putExtra("KEY_DATA", data)
        context.startActivity(mainIntent)
    }

    companion object {
        const val ACTION = "com.elteto.NOTIFICATION_TAPPED"
    }
}
