/*
 * Continues an interstitial load on the UI thread once consent is decided. With consent it copies
 * clear-cache, placement and test mode from the optional Bundle into the provider, clears
 * AdManager's cache if asked, and records connectivity. It then starts InterstitialAd.load with a
 * fresh InterstitialLoadCallback. If consent is refused or any step throws, the load callback
 * receives an AdError.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import adconfig.AdError;
import app.faq.TaskDispatcher;
import app.helper.AppHelper;
import debug.DebugFlags;
import k9.AdRequest;
import logging.AppLogger;
import m9.InterstitialAd;
import mediation.AdListenerInterface.AdCallback;
import utils.ConnectionUtils;

public final class InterstitialLoadRunnable implements Runnable {

    public final boolean consent;
    public final InterstitialConsentCallback consentCallback;

    public InterstitialLoadRunnable(InterstitialConsentCallback consentCallback, boolean consent) {
        this.consentCallback = consentCallback;
        this.consent = consent;
    }

    @Override
    public final void run() {
        if (consent) {
            final InterstitialAdProvider provider = consentCallback.provider;
            final TaskDispatcher loadParams = provider.loadParams;
            final Activity activity = consentCallback.activity;
            final Context context = activity.getApplicationContext();

            // With no Bundle, clearCache, placement and testMode keep whatever an earlier load
            // set, since these fields are not reset.
            final Bundle bundle = (Bundle) loadParams.optionalData;
            if (bundle != null) {
                provider.clearCache = bundle.getBoolean(InterstitialAdProvider.clearCacheKey);
                // Placement defaults to an empty string when the key is missing; it is later sent
                // with every paid event.
                provider.placement = ((Bundle) loadParams.optionalData).getString(InterstitialAdProvider.placementKey, "");
                provider.testMode = ((Bundle) loadParams.optionalData).getBoolean(InterstitialAdProvider.testModeKey);
            }

            if (provider.clearCache) {
                AdManager.clearCache();
            }

            try {
                // The ad unit id comes from loadParams.key; a non-String key throws
                // ClassCastException, which the catch below reports as a failure.
                final String adUnitId = (String) loadParams.key;
                if (DebugFlags.debuggable) {
                    Log.e(AppHelper.decodeString("", ""), AppHelper.decodeString("", "") + adUnitId);
                }

                provider.adUnitId = adUnitId;
                AdRequest adRequest = new AdRequest.Builder().build();
                provider.loadListener = new InterstitialLoadCallback(provider, context);

                // Example: on a normal device with no connection adChoicesEnabled becomes false
                // and show will prompt about the network; a test device is always treated as
                // connected here.
                if (!DebugFlags.isTestDevice(context) && !ConnectionUtils.isConnected(context)) {
                    provider.adChoicesEnabled = false;
                } else {
                    provider.adChoicesEnabled = true;
                }
                AdManager.setConnected(provider.adChoicesEnabled);

                // The load runs even when offline; its result arrives in provider.loadListener.
                InterstitialAd.load(context, provider.adUnitId, adRequest, provider.loadListener);
            } catch (Throwable error) {
                // Anything thrown before or during the load call becomes onAdFailed, so the caller
                // still gets a result.
                final AdCallback loadCallback = provider.loadCallback;
                if (loadCallback != null) {
                    AdError e = new AdError(AppHelper.decodeString("", ""));
                    loadCallback.onAdFailed(context, e);
                }
                AppLogger.getInstance().logError(error);
            }
        } else {
            // Process failed case
            final AdCallback loadCallback = consentCallback.loadCallback;
            // Uses the callback saved in the consent callback, not provider.loadCallback, so a
            // destroy between loadAd and consent does not suppress this failure.
            if (loadCallback != null) {
                AdError e = new AdError(AppHelper.decodeString("", ""));
                loadCallback.onAdFailed(consentCallback.activity, e);
            }
        }
    }
}
