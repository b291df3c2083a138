package debug;

import app.analytics.AnalyticsConfig;

/** Debug switches of this build. */
public final class DebugFlags {
    public static boolean debug = false;
    public static AnalyticsConfig analyticsConfig;
}
