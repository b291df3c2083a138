package mediation;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import admodel.AdData;
import admodel.AdError;
import admodel.AdInfo;

/** One ad network's adapter in the waterfall: loads its ad and reports through the loader's callback. */
public abstract class AdListenerInterface {

    /** The events an adapter reports to the loader that asked for its ad. */
    public interface AdCallback {
        /** The ad was clicked. */
        void onAdLoaded(Context context, AdInfo adInfo);

        /** The ad was dismissed by the user. */
        void onAdStarted(Context context);

        void onAdFailed(Context context, AdError error);

        /** The ad is ready: its view (null for a full-screen ad) can be shown. */
        void onAdShown(Context context, View adView, AdInfo adInfo);

        void onAdClosed(Context context);

        default void onAdImpression(Context context) {
        }
    }

    public final Object lock = new Object();

    public abstract void load(Activity activity, AdData adData, AdCallback callback);

    public abstract void destroy(Activity activity);

    public String getNetworkName() {
        return getClass().getSimpleName();
    }

    public void reportRequest(Context context) {
    }

    public void reportLoaded(Context context) {
    }

    public void reportFailed(Context context, String message) {
    }

    public void reportShown(Context context) {
    }

    public void reportClosed(Context context) {
    }

    /** The ad unit id as it goes into the log lines. */
    public static String formatSlotId(String id) {
        return id == null ? "" : id;
    }
}
