/*
 * Answers whether the device has a connected network, and holds one shared flag for whether a
 * full-screen ad is on screen, set by beginAdShow and cleared by endAdShow.
 */
package network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network state for the ad loaders, and whether a full-screen ad is on screen now. */
public final class ConnectionUtils {
    private static final ConnectionUtils INSTANCE = new ConnectionUtils();

    public boolean adShowing;

    public static ConnectionUtils getInstance() {
        return INSTANCE;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void beginAdShow(Activity activity) {
        adShowing = true;
    }

    public void endAdShow(Activity activity) {
        adShowing = false;
    }
}
