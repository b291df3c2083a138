package ai;

import android.content.Context;

import battery.BatteryUtils;

/**
 * Where the permission and battery guides stand: the home launcher the guide page is made for,
 * and whether the battery guide's work is done.
 */
public final class GuideStatus {
    private GuideStatus() {
    }

    public static String getHomeId(Context context) {
        return BatteryUtils.getLauncherPackageName(context);
    }

    /** Done once the app is exempt from battery optimisation. */
    public static boolean isGuideDone(Context context) {
        return BatteryUtils.isBatteryOptimizationIgnored(context);
    }
}
