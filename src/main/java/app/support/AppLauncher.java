/*
 * Opens a URL through an intent whose action comes from AppHelper.decodeString, started in a new
 * task. The intent is pinned to targetPackage when that package has a launch intent or, failing
 * that, when ServiceAvailability reports status 0. Otherwise the system chooses the handler.
 * Errors from each check and from starting the activity are printed and not rethrown.
 */
package app.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.helper.AppHelper;
import app.services.ServiceAvailability;

public final class AppLauncher {
    public static final AppLauncher INSTANCE;

    public static final String targetPackage = AppHelper.decodeString("", "");

    // The intent is bound to the target package when that app is installed or the availability check succeeds.
    public static void openInApp(Activity activity, String url) {
        boolean appInstalled = false;
        boolean subsSupported = false;
        AppHelper.decodeString("", "");
        Intent launchIntent;
        try {
            launchIntent = new Intent(AppHelper.decodeString("", ""));
            launchIntent.setData(Uri.parse(url));
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppHelper.decodeString("", "");
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return;
        }

        try {
            // A failed package lookup leaves appInstalled false, so the availability check runs
            // next.
            appInstalled = activity.getPackageManager().getLaunchIntentForPackage(targetPackage) != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!appInstalled) {
            try {
                // Consulted only when the package has no launch intent; an exception here leaves
                // the intent unbound.
                subsSupported = ServiceAvailability.instance.getStatus(activity) == 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (appInstalled || subsSupported) {
                launchIntent.setPackage(targetPackage);
            }

            activity.startActivity(launchIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    static {
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        INSTANCE = new AppLauncher();
    }
}
