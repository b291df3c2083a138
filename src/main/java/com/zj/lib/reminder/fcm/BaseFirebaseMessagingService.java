/*
 * Receives Firebase Cloud Messaging pushes and flattens the message bundle into a string map,
 * caching it on the message. An "eventid" of "1100" calls onDayChanged and ends handling.
 * Otherwise a "postdata" JSON array is parsed with Gson into FCMessage objects and passed to
 * onFcmMessages. Both hooks are empty so subclasses can override them. Non-empty refresh tokens go
 * to AppPrefs.
 */
package com.zj.lib.reminder.fcm;

import android.os.BaseBundle;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fcm.push.AppPrefs;

import java.util.List;
import java.util.Objects;

import com.google.firebase.messaging.RemoteMessage;

public class BaseFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Build the data map from the message bundle on first access, skipping reserved keys.
        if (remoteMessage.data == null) {
            ArrayMap<String, String> data = new ArrayMap<>();
            BaseBundle bundle = remoteMessage.bundle;
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Bundle values that are not strings are dropped.
                if (value instanceof String) {
                    String string = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                        && !key.equals("message_type") && !key.equals("collapse_key")) {
                        data.put(key, string);
                    }
                }
            }
            remoteMessage.data = data;
        }

        SimpleArrayMap<String, String> data = remoteMessage.data;
        Log.e("fcm", "onMessageReceived: " + data);
        // An empty map calls neither hook.
        if (!data.isEmpty()) {
            // eventId: 1100 -> day change
            if (data.containsKey("eventid")) {
                String evenId = data.getOrDefault("eventid", null);
                // Objects.equals keeps a null value from throwing here.
                if (Objects.equals(evenId, "1100")) {
                    onDayChanged();
                    Log.e("fcm", "daychange - refresh reminder");
                    // Returning here means a day-change message never reaches the postdata
                    // parsing, even if it carries postdata.
                    return;
                }
            }

            if (data.containsKey("postdata")) {
                String pushData = data.getOrDefault("postdata", null);
                Log.e("fcm", "postdata == {" + pushData + "}");
                Gson gson = new Gson();
                // Malformed JSON makes Gson throw, so onFcmMessages is not called for that
                // message.
                List<FCMessage> messages = gson.fromJson(pushData,
                    new TypeToken<List<FCMessage>>() {
                    }.getType());

                onFcmMessages(messages);
            }
        }
    }

    @Override
    public final void onNewToken(String newToken) {
        // Empty tokens are not saved.
        if (newToken.length() != 0) {
            AppPrefs.INSTANCE.saveToken(newToken);
        }
    }

    public void onFcmMessages(List<FCMessage> messages) {}

    public void onDayChanged() {}
}
