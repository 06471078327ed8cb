/*
 * Receives a broadcast carrying a notification id, turns that id into a notification type and
 * clears that type's notification through NotificationUtils, then logs the type.
 */
package fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.elteto.common.utils.NotificationUtils

class NotificationDismissedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra yields 0, which is still passed on to getNotificationType.
        val notificationId = intent.getIntExtra("NOTIFICATION_ID", 0)
        val notificationType = NotificationUtils.getNotificationType(notificationId)
        NotificationUtils.clearNotification(context, notificationType)
        Log.d(TAG, "Notification cleared. Type: $notificationType")
    }

    companion object {
        const val ACTION = "com.elteto.NOTIFICATION_CANCELLED"
        /**
         * Also used as the log tag by NotificationTappedReceiver.
         */
        const val TAG = "NotificationDismissed"
    }
}
