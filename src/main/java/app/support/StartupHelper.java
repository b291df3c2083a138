package app.support;

import android.app.Activity;

import app.context.AppContextHolder;

/** Makes sure the application context is known before the splash starts its work. */
public final class StartupHelper {
    public static void prepare(Activity activity) {
        if (AppContextHolder.context == null) {
            AppContextHolder.context = activity.getApplicationContext();
        }
    }
}
