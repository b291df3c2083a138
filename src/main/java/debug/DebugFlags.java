package debug;

import android.app.Activity;

import app.analytics.AnalyticsConfig;

/** Debug switches of this build. */
public final class DebugFlags {
    public static boolean debug = false;
    public static AnalyticsConfig analyticsConfig;

    /** True when the screen is closing: it can no longer host a full-screen ad. */
    public static boolean isRestricted(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
