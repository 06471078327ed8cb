/*
 * Receives Firebase push messages, drops them while the user is logged out, and turns "alert" data
 * payloads into system notifications before sending an in-process broadcast. Each alert's
 * alert_data JSON picks, by severity, a notification id, channel, icon and a pair of
 * SharedPreferences slots. In those slots a counter and a comma-joined list of recent texts
 * persist across messages, so repeated alerts collapse into one inbox-style notification of at
 * most ten lines. Taps and dismissals reach two receivers through broadcast pending intents
 * carrying the notification id. The priority field is shared between calls and reset at the start
 * of every sendNotification.
 */
package fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.elteto.R;
import com.elteto.common.extension.ContextExtensionKt;
import com.elteto.common.utils.AlertUtils;
import com.elteto.common.utils.ImageUtils;
import com.elteto.common.utils.SharedPreferencesUtils;
import com.elteto.ui.alert.model.Severity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import fcm.NotificationDataBundleKeys.Recived_Data_Keys;

/**
 * Handles notification received from server and construct and draw the general purpose notifications
 * on the top bar of the phone.
 */

public class NotificationService extends FirebaseMessagingService {

    /**
     * Action of the local broadcast sent after every message handled while logged in; observers
     * must register for this exact string.
     */
    public static final String NOTIFICATION_COMING_ACTION = "com.elteto.NOTIFICATION_COMING_ACTION";
    private static final String TAG = NotificationService.class.getSimpleName();
    /**
     * Set in onCreate and used for pending intents, resources and the local broadcast, so it must
     * be assigned before any message is handled.
     */
    private Context mContext;
    /**
     * Written by sendNotification; PRIORITY_MAX marks an emergency alert and also switches the
     * sound rule, channel importance and pre-O priority.
     */
    private int priority = NotificationCompat.PRIORITY_DEFAULT;

    //-------------------------------------------------------------------------
    // CallBacks
    //-------------------------------------------------------------------------

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    /**
     * Logs the message, gives up when logged out, then shows a notification from the data payload
     * and sends the local broadcast; a notification-only payload is just logged.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "Payload Data: " + remoteMessage.getData());
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Log.d(TAG, "Payload Notification: " + notification);
       /* We have to check if user is logged in before displaying him/her any notifications*/
        if (isLoggedOut()) {
            Log.d(TAG, "app is not logged in, discarding notification .. ");
            return;
        }
        // Stays null for an empty data payload, in which case sendNotification draws nothing, but
        // the broadcast below still fires.
        Map<String, String> messageData = null;
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            messageData = remoteMessage.getData();
            Log.d(TAG, "Message data payload: " + messageData);

        }

        sendNotification(messageData);
        sendBroadcastReceiver(mContext);

    }

    public boolean isLoggedOut() {
        // Reads the login flag from the SharedPreferencesUtils singleton; no notification or
        // broadcast is produced while it is false.
        return !SharedPreferencesUtils.INSTANCE.isLogin();
    }

//-------------------------------------------------------------------------
    //  Push Notification
    //-------------------------------------------------------------------------

    private void sendNotification(Map<String, String> data) {
        // Target receiver for taps; the extras below carry the alert data, destination and
        // notification id.
        Intent intent = new Intent(this, NotificationTappedReceiver.class);
        // The service instance serves many messages, so an earlier emergency must not leak in.
        priority = NotificationCompat.PRIORITY_DEFAULT;

        // Id 1 for critical and 4 for emergency, otherwise 0; posting again under the same id
        // replaces the earlier notification, which is what lets alerts of one severity stack into
        // a single entry.
        int notificationId_ = 0;
        String message;
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = null;

        if (data != null) {

            intent.putExtra("KEY_DATA", getData(data));

            message = data.get(Recived_Data_Keys.BODY) != null ? data.get(Recived_Data_Keys.BODY) : "Message";

            // Precedence is message, then body, then the literal "Message"; for example {body:"b",
            // message:"m"} gives "m".
            message = data.get(Recived_Data_Keys.MESSAGE) != null ? data.get(Recived_Data_Keys.MESSAGE) : message;
            String appName;
            String title = data.get(Recived_Data_Keys.TITLE) != null ? data.get(Recived_Data_Keys.TITLE) : "Title";

            int icon_res_id = R.mipmap.ic_launcher;
            String channel_name = null;
            String channel_id = null;
            String channel_desc = null;

            // Without a type field, nothing is drawn and only the error at the else is logged.
            if (data.get(Recived_Data_Keys.TYPE) != null) {

                // For a non-alert type the code below still runs with channel_id null, so on
                // Android O and later nothing is posted, while older versions post it under id 0.
                boolean isAlert = data.get(Recived_Data_Keys.TYPE).equalsIgnoreCase("alert");
                NotificationCompat.InboxStyle inboxStyle = null;
                if (isAlert) {
                    intent.putExtra("KEY_DESTINATION", "Alert");
                    appName = getString(R.string.app_name);
                    title = appName;
                    String alertData = data.get(Recived_Data_Keys.ALERT_DATA);

                    if (alertData != null) {

                        try {
                            JSONObject json = new JSONObject(alertData);
                            String countKey;
                            String alert_messages;
                            int new_entry_notification;
                            // getString throws when severity is absent, which skips the rest of
                            // the try and leaves id 0 and channel_id null. Any severity other than
                            // emergency, such as warning or info, takes the critical branch.
                            if (json.getString("severity").equalsIgnoreCase(Severity.Emergency.getValue())) {
                                notificationId_ = 4;
                                priority = NotificationCompat.PRIORITY_MAX;

                                // Per-severity preference slots, so emergency and critical alerts
                                // keep separate counters and message lists.
                                countKey = "Emergency_Alert_Notification_Count";
                                alert_messages = "Emergency_alert_messages";
                                new_entry_notification = R.string.new_emergency_alerts;
                                channel_name = getString(R.string.channel_name_emergency_alerts);
                                channel_id = "emergency_alerts";
                                channel_desc = getString(R.string.channel_name_emergency_alerts);
                                icon_res_id = R.drawable.ic_emergency_alert_notification;

                            } else {
                                notificationId_ = 1;
                                countKey = "Critical_Alert_Notification_Count";
                                alert_messages = "Alert_messages";
                                new_entry_notification = R.string.new_critical_alerts;
                                channel_name = getString(R.string.channel_name_critical_alerts);
                                channel_id = "critical_alerts";
                                channel_desc = getString(R.string.channel_desc_critical_alerts);
                                icon_res_id = R.drawable.ic_critical_alert_notification;
                            }
                            // processAlertData returns "" when the alert has no type, and the
                            // fallback then formats the "new alerts" string with a count of 1.
                            message = processAlertData(json);
                            if (message == null || message.isEmpty())
                                message = getString(new_entry_notification, 1);
                            // Read, increment, write back: a stored 2 becomes 3, the inbox gets
                            // the new text, and the summary is the resource string formatted with
                            // 3.
                            int count = SharedPreferencesUtils.INSTANCE.getInt(countKey, 0);
                            count++;
                            // The first alert is shown plainly and its text seeds the stored list;
                            // only the second and later alerts use the inbox style.
                            if (count > 1) {

                                // Only emergency alerts keep playing a sound once several are stacked
                                defaultSoundUri = (priority == NotificationCompat.PRIORITY_MAX) ? defaultSoundUri : null;
                                inboxStyle = new NotificationCompat.InboxStyle();
                                inboxStyle.setBigContentTitle(title);
                                // The stored list is comma-joined, so an alert text that itself
                                // contains commas comes back as several inbox lines.
                                String list = SharedPreferencesUtils.INSTANCE.getString(alert_messages);
                                list = addToInbox(inboxStyle, message, list);
                                SharedPreferencesUtils.INSTANCE.set(alert_messages, list);

                                // The message is swapped for the count summary only after it has
                                // been added to the inbox, so the collapsed view shows the count
                                // and the expanded view shows the texts.
                                message = getString(new_entry_notification, count);
                                inboxStyle.setSummaryText(message);
                            } else {
                                SharedPreferencesUtils.INSTANCE.set(alert_messages, message);
                            }
                            SharedPreferencesUtils.INSTANCE.set(countKey, count);

                        } catch (JSONException e) {
                            // An exception here leaves the payload message and title, id 0 and a
                            // null channel_id in place for the code below.
                            e.printStackTrace();

                        }


                    }
                } else {
                    Log.w(TAG, "Invalid Message type");
                }
                // Both receivers read this extra to know which severity's notification was acted
                // on.
                intent.putExtra("NOTIFICATION_ID", notificationId_);
                intent.setAction("com.elteto.NOTIFICATION_TAPPED");
                // FLAG_CANCEL_CURRENT replaces any earlier pending intent with the same request code,
                // so its extras always come from this message. Using the notification id as the
                // request code keeps the other severity's tap intent alive.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, notificationId_, intent, PendingIntent.FLAG_CANCEL_CURRENT);

                Intent dismissNotificationIntent = new Intent(mContext, NotificationDismissedReceiver.class);
                dismissNotificationIntent.putExtra("NOTIFICATION_ID", notificationId_);
                dismissNotificationIntent.setAction("com.elteto.NOTIFICATION_CANCELLED");
                // Shares its request code with the tap intent, but its different component and
                // action keep the two PendingIntents distinct.
                PendingIntent notificationDeletePendingIntent = PendingIntent.getBroadcast(mContext, notificationId_, dismissNotificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Channels are required from Android O on; if the manager is null on these
                // versions, nothing is posted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
                    int importance = NotificationManager.IMPORTANCE_DEFAULT; //Set the importance level
                    // A channel's importance is fixed once it exists, which is why the channel is
                    // only created when absent, and only emergency channels get IMPORTANCE_HIGH.
                    if (priority == NotificationCompat.PRIORITY_MAX)
                        importance = NotificationManager.IMPORTANCE_HIGH;
                    if (channel_id != null) {
                        NotificationChannel mNotificationChannel = notificationManager.getNotificationChannel(channel_id);

                        if (mNotificationChannel == null) {
                            mNotificationChannel = new NotificationChannel(channel_id, channel_name, importance);
                            mNotificationChannel.setDescription(channel_desc);
                            mNotificationChannel.enableVibration(true);
                            // The first value is the delay before vibrating, and the rest
                            // alternate between vibrate and pause durations in milliseconds.
                            mNotificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                            notificationManager.createNotificationChannel(mNotificationChannel);
                        }
                        // No setPriority here, because on these versions the channel importance
                        // governs.
                        notificationBuilder = new NotificationCompat.Builder(this, channel_id);
                        notificationBuilder.setSmallIcon(R.drawable.ic_notification_small)
                                .setColor(ContextExtensionKt.getResourceColor(mContext, R.color.primary))
                                .setLargeIcon(ImageUtils.INSTANCE.getBitmapFromDrawable(mContext, icon_res_id))
                                .setContentTitle(title)
                                .setContentText(message)
                                .setAutoCancel(true)
                                .setSound(defaultSoundUri)
                                .setContentIntent(pendingIntent)
                                .setDeleteIntent(notificationDeletePendingIntent);

                        if (inboxStyle != null)
                            notificationBuilder.setStyle(inboxStyle);

                        // Reusing the severity's id replaces its previous notification instead of
                        // adding a new one.
                        notificationManager.notify(notificationId_, notificationBuilder.build());
                    }
                } else {
                    // Channel-less constructor for versions before O, where setPriority below
                    // takes effect instead of a channel importance.
                    notificationBuilder = new NotificationCompat.Builder(mContext);
                    notificationBuilder
                            .setSmallIcon(R.drawable.ic_notification_small)
                            .setColor(ContextExtensionKt.getResourceColor(mContext, R.color.primary))
                            .setLargeIcon(ImageUtils.INSTANCE.getBitmapFromDrawable(mContext, icon_res_id))
                            .setContentTitle(title)
                            .setContentText(message)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setPriority(priority)
                            .setContentIntent(pendingIntent)
                            .setDeleteIntent(notificationDeletePendingIntent);

                    if (inboxStyle != null)
                        notificationBuilder.setStyle(inboxStyle);

                    notificationManager.notify(notificationId_, notificationBuilder.build());
                }
            } else
                Log.e(TAG, "Message type unavailable");

        }
    }

    /**
     * Builds the JSON string passed as KEY_DATA: the top-level id, the whole alert_data,
     * assetSclId and severity. It returns null when alert_data is missing, unparsable, or lacks
     * assetSclId or severity.
     */
    private String getData(Map<String, String> data) {
        String notification = null;
        String alertDataString = data.get(Recived_Data_Keys.ALERT_DATA);
        if (alertDataString == null)
            return null;
        try {
            JSONObject json = new JSONObject();
            JSONObject alert_data = new JSONObject(alertDataString);
            String alertId = data.get(Recived_Data_Keys.ID);
            String vehicleId = alert_data.getString("assetSclId");
            String severity = alert_data.getString("severity");
            json.put("KEY_ALERT_ID", alertId);
            json.put("KEY_ALERT", alert_data.toString());
            json.put("KEY_VEHICLE_ID", vehicleId);
            json.put("KEY_SEVERITY", severity);
            notification = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return notification;
    }

    /**
     * Adds the new alert on top of the stored alerts and shows at most ten of them in the inbox.
     *
     * @return the shown alerts as a comma separated list, to be stored again
     */

    private String addToInbox(NotificationCompat.InboxStyle inboxStyle, @NonNull String message, String list) {
        // Cap on inbox lines; older stored texts past this count are dropped from both the view
        // and the stored list.
        final int MAX = 10;
        String retrieve;
        if (list == null || list.isEmpty()) {
            List<String> alerts = new ArrayList<>();
            alerts.add(message);
            retrieve = convertAndTrim(alerts);
            inboxStyle.addLine(message);

        } else {
            // Example: the stored "a, b" with new "c" gives [c, a, " b"], which is trimmed to the
            // lines c, a, b and stored again as "c, a, b".
            List<String> buff = new ArrayList<>(Arrays.asList(list.split(",")));
            Log.d(TAG, "retrieve this: " + buff.toString());
            buff.add(0, message);
            final List<String> messages = new ArrayList<>();
            for (int i = 0; i < buff.size() && i < MAX; i++) {
                String message_ = buff.get(i).trim();
                Log.v(TAG, "From Pref: " + message_);
                inboxStyle.addLine(message_);
                messages.add(message_);
            }
            retrieve = convertAndTrim(messages);
        }
        return retrieve;
    }

    /**
     * Builds alert text through AlertUtils from the required type and the optional value,
     * placeName and units (each "" when absent), then appends " - " and assetUId when present. A
     * missing type makes getString throw, and "" is returned.
     */
    private String processAlertData(JSONObject json) {
        String body = "";
        try {
            String type;
            String value;
            String placeName;

            type = json.getString("type");
            if (type != null) {
                value = json.has("value") ? json.getString("value") : "";
                placeName = json.has("placeName") ? json.getString("placeName") : "";
                String units = json.has("units") ? json.getString("units") : "";
                body = AlertUtils.createAlertText(mContext, type, value, placeName, units);
                if (json.has("assetUId"))
                    body += (" - " + json.getString("assetUId"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    // Turns "[a, b, c]" into "a, b, c"
    private String convertAndTrim(@NonNull List<String> list) {
        // Relies on List.toString producing "[a, b]"; an empty list gives "[]" and thus "".
        String body = list.toString().substring(1);
        return body.substring(0, body.length() - 1).trim();
    }


    //-------------------------------------------------------------------------
    //  Forward to Observers
    //-------------------------------------------------------------------------
    private void sendBroadcastReceiver(Context context) {

        // Carries no extras; listeners learn only that a message arrived.
        Intent intent = new Intent();
        intent.setAction(NOTIFICATION_COMING_ACTION);

        // LocalBroadcastManager delivers only inside this app's process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

    }



    //-------------------------------------------------------------------------
    //  Topic subscription
    //-------------------------------------------------------------------------

    public static void unsubscribeFromTopic(@NonNull String topic) {
        // An empty topic is only logged and not sent to FirebaseMessaging.
        Log.d(TAG, "Unsubscribing from topic: " + topic);
        if (topic != null && topic.length() > 0) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        }
    }

    public static void subscribeToTopic(@NonNull String topic) {

        Log.d(TAG, "Subscribing to topic: " + topic);
        // Unlike unsubscribeFromTopic, this performs no length check before calling
        // FirebaseMessaging.
        FirebaseMessaging.getInstance().subscribeToTopic(topic);

    }
}
