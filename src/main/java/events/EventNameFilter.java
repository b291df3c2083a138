package events;

import android.content.Context;

import app.analytics.AnalyticsLogger;

/** Event reporting: whether it is on (-1 until read from the remote config) and names in the form events take. */
public final class EventNameFilter {
    public static int enabledState = -1;

    /** Letters, digits and underscores only, at most 40 characters, as event and parameter names must be. */
    public static String filter(String name) {
        if (name == null) {
            return "";
        }
        String clean = name.trim().replaceAll("[^A-Za-z0-9_]", "_");
        return clean.length() > 40 ? clean.substring(0, 40) : clean;
    }

    public static void report(Context context, String eventName, String eventValue) {
        AnalyticsLogger.logEvent(context, eventName, eventValue);
    }
}
