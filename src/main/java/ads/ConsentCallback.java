/*
 * Carries the interstitial, activity and listener from InterstitialAd.load into
 * AdManager.initialize. When initialization reports completion, it hands the boolean result to a
 * LoadRunnable on the activity's UI thread.
 */
package ads;

import android.app.Activity;
import mediation.AdListenerInterface;
import mediator.InterstitialMediator;

public final class ConsentCallback implements ExcludedMarker {
    public final InterstitialAd interstitial;
    public final Activity activity;
    public final AdListenerInterface.AdCallback callback;

    /**
     * The listener is stored as a plain AdCallback, and LoadRunnable uses it only when the
     * completion flag is false.
     */
    public ConsentCallback(InterstitialAd interstitialAd, Activity activity, InterstitialMediator.Listener listener) {
        this.interstitial = interstitialAd;
        this.activity = activity;
        this.callback = listener;
    }

    @Override
    public final void onInitComplete(boolean z) {
        this.activity.runOnUiThread(new LoadRunnable(this, z));
    }
}
