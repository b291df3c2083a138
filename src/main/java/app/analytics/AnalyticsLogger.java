/*
 * Sends events to Firebase Analytics and holds one shared set of tuning levels read from a JSON
 * string. logEvent checks that both strings are non-empty, packs them into a Bundle and passes it
 * to logEvent0. logEvent0 reads an enable flag once and caches it, copies the supported value
 * types under filtered key names, and logs the result. applyConfig sets the five int fields from
 * the enabled flag, then overrides them from any JSON that StringUtils returns. getInstance lazily
 * creates the single shared instance.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

import app.helper.AppHelper;

import debug.DebugFlags;

import events.EventNameFilter;

public final class AnalyticsLogger {
    public boolean enabled = true;
    public static AnalyticsLogger instance;
    /**
     * A value of -1 in these five fields means applyConfig has not run yet. After it runs they
     * hold 0/1 defaults or values from the JSON.
     */
    public int maxEvents = -1;
    public int maxSessions = -1;
    public int primaryLevel = -1;
    public int secondaryLevel = -1;
    public int tertiaryLevel = -1;

    public static void logEvent(Context context, String eventName, String eventValue) {
        // Null or empty input on either side logs nothing.
        if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(eventValue)) {

            if (DebugFlags.debug)
                Log.e(AppHelper.decodeString("", ""), eventName + AppHelper.decodeString("", "") + eventValue);

            Bundle bundle = new Bundle();
            bundle.putString(AppHelper.decodeString("", ""), eventValue);
            // The value is stored twice: once under a fixed key, and once as a key whose value is
            // the event name.
            bundle.putString(eventValue, eventName);

            // The event name passed here goes through EventNameFilter.filter inside logEvent0.
            logEvent0(context, bundle, AppHelper.decodeString("", ""));
        }

    }

    private static void logEvent0(Context context, Bundle bundle, String key) {
        if (context != null) {
            // A state of -1 means the flag has not been read yet. It is read once into the shared
            // EventNameFilter field, so later calls skip the lookup.
            if (EventNameFilter.enabledState == -1) {
                EventNameFilter.enabledState = StringUtils.getInt(1, context, null, AppHelper.decodeString("", ""));
            }

            // Only state 1 sends events; any other value drops them silently.
            if (EventNameFilter.enabledState == 1) {
                try {
                    Bundle newBundle = new Bundle();

                    // Entries are copied into a new bundle so each key passes through
                    // EventNameFilter.filter. Values that are not String, Integer, Long, Float,
                    // Double or Boolean are dropped.
                    for (String o : bundle.keySet()) {
                        Object val = bundle.get(o);

                        if (val instanceof String) {
                            String keyName = EventNameFilter.filter(o);
                            String text = (String) val;
                            // String values are cut to at most 100 characters
                            newBundle.putString(keyName, text == null ? null : text.substring(0, Math.min(100, text.length())));
                        } else if (val instanceof Integer) {
                            String keyName = EventNameFilter.filter(o);
                            newBundle.putInt(keyName, (int) val);
                        } else if (val instanceof Long) {
                            String keyName = EventNameFilter.filter(o);
                            newBundle.putLong(keyName, (long) val);
                        } else if (val instanceof Float) {
                            String keyName = EventNameFilter.filter(o);
                            newBundle.putFloat(keyName, (float) val);
                        } else if (val instanceof Double) {
                            String keyName = EventNameFilter.filter(o);
                            newBundle.putDouble(keyName, (double) val);
                        } else if (val instanceof Boolean) {
                            String keyName = EventNameFilter.filter(o);
                            newBundle.putBoolean(keyName, (boolean) val);
                        }
                    }

                    FirebaseAnalytics.getInstance(context).logEvent(EventNameFilter.filter(key), newBundle);
                } catch (Throwable th) {
                    th.printStackTrace();
                }

            }
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AnalyticsLogger getInstance() {

        if (instance == null) {
            instance = new AnalyticsLogger();
        }

        return instance;
    }

    /**
     * Defaults are set first, so keys missing from the JSON keep them. For example, with enabled
     * true and JSON "{}", the three levels become 1 and both limits become 1.
     */
    public final void applyConfig() {
        primaryLevel = enabled ? 1 : 0;
        secondaryLevel = enabled ? 1 : 0;
        tertiaryLevel = enabled ? 1 : 0;

        maxEvents = 1;
        maxSessions = 1;

        String strVal = StringUtils.getString(AppHelper.decodeString("", ""), "");

        // An empty or null string keeps the defaults. A JSON parse error is thrown by the
        // constructor before any optInt runs, so it also leaves the defaults in place.
        if (!TextUtils.isEmpty(strVal)) {
            try {
                JSONObject jsonObject = new JSONObject(strVal);
                primaryLevel = jsonObject.optInt(AppHelper.decodeString("", ""), enabled ? 1 : 0);
                secondaryLevel = jsonObject.optInt(AppHelper.decodeString("", ""), enabled ? 1 : 0);
                tertiaryLevel = jsonObject.optInt(AppHelper.decodeString("", ""), enabled ? 1 : 0);
                maxEvents = jsonObject.optInt(AppHelper.decodeString("", ""), 1);
                maxSessions = jsonObject.optInt(AppHelper.decodeString("", ""), 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
