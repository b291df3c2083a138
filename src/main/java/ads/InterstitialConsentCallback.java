/*
 * Carries the provider, activity and load callback from InterstitialAdProvider.loadAd to the
 * consent decision. When onConsent is called it logs the result and posts an
 * InterstitialLoadRunnable to the activity's UI thread, which either loads the ad or reports the
 * refusal.
 */
package ads;

import android.app.Activity;

import ads2.BannerAdListener;
import app.helper.AppHelper;
import logging.AppLogger;
import mediation.AdListenerInterface.AdCallback;

public final class InterstitialConsentCallback implements ExcludedMarker {

    public final InterstitialAdProvider provider;
    public final Activity activity;
    public final AdCallback loadCallback;

    public InterstitialConsentCallback(final InterstitialAdProvider provider,
                                       final Activity activity, final BannerAdListener loadCallback) {
        this.provider = provider;
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onConsent(final boolean consentResult) {
        AppLogger.getInstance().log(AppHelper.decodeString("", "") + consentResult);
        activity.runOnUiThread(new InterstitialLoadRunnable(this, consentResult));
    }
}
