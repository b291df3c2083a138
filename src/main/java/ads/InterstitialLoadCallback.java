/*
 * Receives the result of InterstitialAd.load and writes it into the provider's shared fields while
 * holding provider.lock. On success it stores the ad and its load time, notifies the provider's
 * load callback and attaches an InterstitialPaidListener. On failure it clears the ad and passes
 * the load error's message on as an AdError.
 */
package ads;

import android.content.Context;

import adconfig.AdError;
import adconfig.AdInfo;
import app.helper.AppHelper;
import k9.LoadAdError;
import logging.AppLogger;
import m9.InterstitialAd;
import m9.InterstitialAdLoadCallback;
import mediation.AdListenerInterface.AdCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final InterstitialAdProvider provider;
    public final Context context;

    public InterstitialLoadCallback(final InterstitialAdProvider provider, Context context) {
        this.provider = provider;
        this.context = context;
    }

    @Override
    public final void onAdLoaded(final InterstitialAd interstitialAd) {
        // Both result paths take provider.lock, so a success and a failure never update the fields
        // at the same time.
        synchronized (provider.lock) {
            provider.interstitialAd = interstitialAd;
            // remember time loaded, connect to Interstitial ads can be expired
            provider.loadTimestamp = System.currentTimeMillis();

            final AdCallback loadCallback = provider.loadCallback;
            // destroy clears loadCallback; when it is null the ad is still kept, but no one is
            // notified and no paid listener is attached.
            if (loadCallback != null) {
                AdInfo impressionKey = new AdInfo(AppHelper.decodeString("", ""),
                        AppHelper.decodeString("", ""), provider.adUnitId);
                loadCallback.onAdShown(context, null, impressionKey);

                // The paid listener reads the ad unit, ad and placement from the provider when a
                // paid event fires.
                final InterstitialAd savedInterstitialAd = provider.interstitialAd;
                if (savedInterstitialAd != null) {
                    savedInterstitialAd.setOnPaidEventListener(new InterstitialPaidListener(this));
                }
            }
            AppLogger.getInstance().log(AppHelper.decodeString("", ""));
        }
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        synchronized (provider.lock) {
            // set null to indicate the interstitialAd is not ready
            provider.interstitialAd = null;
            final AdCallback loadCallback = provider.loadCallback;
            if (loadCallback != null) {
                // The error message is appended so callers see the cause of the failed load.
                String s = AppHelper.decodeString("", "") + loadAdError.getMessage();
                AdError err = new AdError(s);
                loadCallback.onAdFailed(context, err);
            }
            AppLogger.getInstance().log(AppHelper.decodeString("", "") + loadAdError.getMessage());
        }
    }
}
