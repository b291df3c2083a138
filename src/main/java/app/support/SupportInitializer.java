/*
 * Creates the drink notification channel on Android 8.0 (API 26) and later. Its id is the package
 * name plus a fixed suffix, and its name is the wt_drink string.
 */
package app.support;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/** Notification set-up: the channel that the app's notifications go to. */
public final class SupportInitializer {
    public static void init(Context context) {
        // Notification channels exist only from API 26, so older versions need no set-up.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Creating a channel whose id already exists does not add a second channel.
            manager.createNotificationChannel(new NotificationChannel(context.getPackageName() + ".notification_channel_drink",
                    context.getString(R.string.wt_drink), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
