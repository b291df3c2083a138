package debug;

import android.app.Activity;

import app.analytics.AnalyticsConfig;

/** Debug switches of this build. */
public final class DebugFlags {
    /** The debug setting that the main screen hands over at its start. */
    public static Config config;

    public static void init(android.content.Context context, Config debugConfig) {
        config = debugConfig;
    }

    /** One debug setting: a key and its value. */
    public static final class Config {
        public String key;
        public int value;
    }

    public static boolean debug = false;
    public static AnalyticsConfig analyticsConfig;

    /** True when the screen is closing: it can no longer host a full-screen ad. */
    public static boolean isRestricted(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
