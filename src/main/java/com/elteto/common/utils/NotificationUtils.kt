/*
 * Maps numeric notification ids to NotificationType, and clears the shown notification of a given
 * type. The ids 1 to 4 used in getNotificationType are the same ones passed to
 * NotificationManager.cancel, so each type cancels the notification with its own id.
 */
package com.elteto.common.utils

import android.app.NotificationManager
import android.content.Context

import fcm.NotificationType

object NotificationUtils {

    fun getNotificationType(id: Int): NotificationType {
        // Any id outside 1 to 4 becomes Unknown, so the result then rests on how
        // NotificationType.fromString treats that string.
        val type = when (id) {
            1 -> "Critical Alert"
            2 -> "Dashboard"
            3 -> "FleetStatus"
            4 -> "Emergency Alert"
            else -> "Unknown"
        }

        return NotificationType.fromString(type)
    }

    fun clearNotification(ctx: Context, type: NotificationType) {
        val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        when (type) {
            // The two alert types also remove their stored count and messages from preferences,
            // while Dashboard and FleetStatus only cancel the notification.
            NotificationType.EmergencyAlert -> {
                SharedPreferencesUtils.remove("Emergency_Alert_Notification_Count")
                SharedPreferencesUtils.remove("Emergency_alert_messages")
                manager.cancel(4)
            }
            NotificationType.CriticalAlert -> {
                SharedPreferencesUtils.remove("Critical_Alert_Notification_Count")
                SharedPreferencesUtils.remove("Alert_messages")
                manager.cancel(1)
            }
            NotificationType.Dashboard -> {
                manager.cancel(2)
            }
            NotificationType.FleetStatus -> {
                manager.cancel(3)
            }
            else -> {}
        }
    }
}
