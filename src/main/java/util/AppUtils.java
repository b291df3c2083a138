package util;

import android.content.Context;

import app.helper.AppHelper;

/**
 * AppHelper under the name the merged background tasks (app/background) call it by: the hidden-string decoder, the
 * application context and the debug log are AppHelper's own.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static String decode(String str, String key) {
        return AppHelper.decodeString(str, key);
    }

    public static Context getAppContext() {
        return AppHelper.getAppContext();
    }

    public static void log(String tag, String message) {
        AppHelper.logDebugMessage(tag, message);
    }
}
