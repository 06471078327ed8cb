// Stand-in for Firebase's FirebaseMessagingService: a Service that hands each pushed message to
// onMessageReceived. A message arrives as the intent action com.google.firebase.MESSAGING_EVENT
// (what the manifest's intent-filter names); its string extras are the data payload, except "from"
// and the reserved "google."/"gcm." keys, with "gcm.notification.title"/"gcm.notification.body"
// as the notification part. It is handled on the calling (main) thread; a test may also call
// onMessageReceived directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            onMessageReceived(fromIntent(intent));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static RemoteMessage fromIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        Map<String, String> data = new HashMap<>();
        String from = null;
        String title = null;
        String body = null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!(value instanceof String)) continue;
                String text = (String) value;
                if (key.equals("from")) {
                    from = text;
                } else if (key.equals("gcm.notification.title")) {
                    title = text;
                } else if (key.equals("gcm.notification.body")) {
                    body = text;
                } else if (!key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("collapse_key")) {
                    data.put(key, text);
                }
            }
        }
        RemoteMessage.Notification notification =
                (title != null || body != null) ? new RemoteMessage.Notification(title, body) : null;
        return new RemoteMessage(from, data, notification);
    }
}
