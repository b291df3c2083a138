/*
 * Loads one full-screen interstitial ad for an ad unit and keeps it until it is shown, destroyed
 * or older than four hours. loadAd checks its inputs, stores the callback and request parameters,
 * and reads test mode from the optional Bundle. It then hands an InterstitialConsentCallback to
 * AdManager.checkConsent. After consent, InterstitialLoadRunnable continues the load and
 * InterstitialLoadCallback fills interstitialAd and loadTimestamp through the public fields. show
 * depends on isAdReady, so a load must have succeeded within the last four hours before anything
 * is displayed.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;

import adconfig.AdData;
import adconfig.AdError;
import ads2.BannerAdListener;
import app.dispatch.AdResultCallback;
import app.faq.TaskDispatcher;
import app.helper.AppHelper;
import logging.AppLogger;
import m9.InterstitialAd;
import mediation.AdListenerInterface;
import mediation.AdListenerInterface.AdCallback;
import mediation.BannerAdHandler;
import utils.ConnectionUtils;

public final class InterstitialAdProvider extends BannerAdHandler {

    static {
        AppHelper.decodeString("", "");
    }

    public static final String clearCacheKey = AppHelper.decodeString("", "");
    public static final String placementKey = AppHelper.decodeString("", "");
    public static final String testModeKey = AppHelper.decodeString("", "");

    /**
     * Starts empty so getAdKey works before any load; InterstitialLoadRunnable later sets it from
     * loadParams.key.
     */
    public String adUnitId = "";
    public String placement;

    public InterstitialAd interstitialAd = null;
    public AdCallback loadCallback;
    public InterstitialLoadCallback loadListener;
    public TaskDispatcher loadParams;
    public boolean clearCache;
    public boolean testMode;

    /**
     * -1 means never loaded: isAdReady then sees a difference of currentTimeMillis + 1, far above
     * four hours, and reports not ready.
     */
    public long loadTimestamp = -1L;
    /**
     * Set by InterstitialLoadRunnable from the connectivity check; when it is false, show calls
     * showNetworkPrompt before displaying the ad.
     */
    public boolean adChoicesEnabled = false;

    @Override
    public final void loadAd(Activity activity, AdData impressionKey, AdCallback loadCallback) {
        AppLogger.getInstance().log(AppHelper.decodeString("", ""));

        // A null loadCallback has nowhere to report, so it throws; any other missing input goes to
        // onAdFailed, which needs the callback to be a BannerAdListener for the cast to hold.
        if (activity == null || impressionKey == null || impressionKey.params == null || loadCallback == null) {
            if (loadCallback == null) {
                throw new IllegalArgumentException(AppHelper.decodeString("", ""));
            } else {
                AdError e = new AdError(AppHelper.decodeString("", ""));
                ((BannerAdListener) loadCallback).onAdFailed(activity, e);
            }
            return;
        }

        this.loadCallback = loadCallback;
        this.loadParams = impressionKey.params;
        // Test mode is read before the consent check because checkConsent takes it;
        // InterstitialLoadRunnable reads the Bundle again after consent.
        if (loadParams.optionalData != null) {
            testMode = ((Bundle) loadParams.optionalData).getBoolean(testModeKey);
        }

        AdManager.checkConsent(activity, testMode, new InterstitialConsentCallback(this, activity, (BannerAdListener) loadCallback));
    }

    @Override
    public final void destroy(Activity activity) {
        // Detaching the full-screen callback before dropping the ad keeps
        // InterstitialFullScreenCallback from being reached through this ad; errors are logged
        // instead of propagated.
        try {
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(null);
                interstitialAd = null;

            }
            loadCallback = null;
            loadListener = null;
            AppLogger.getInstance().log(AppHelper.decodeString("", ""));
        } catch (Throwable error) {
            AppLogger.getInstance().logError(error);
        }
    }

    @Override
    public final String getAdKey() {
        // Combines a prefix from AppHelper.decodeString with the formatted adUnitId, so the key
        // changes once InterstitialLoadRunnable sets the id.
        return AppHelper.decodeString("", "") + AdListenerInterface.formatKey(adUnitId);
    }

    @Override
    public final boolean isAdReady() {
        boolean isLoaded = false;
        // Check for the elapsed duration time was created interstitialAd object to
        // determine whether interstitialAd object was expired or not.
        long dateDifference = (System.currentTimeMillis() - this.loadTimestamp);
        // Example: loaded at T and checked at T + 14,400,001 ms gives a difference above the
        // limit, so the ad is cleared and false returned; calling isAdReady thus also discards
        // stale ads.
        if (dateDifference > 14400000L) {
            // interstitialAd was expired (4 hours) -> reset
            interstitialAd = null;
        } else {
            isLoaded = (interstitialAd != null);
        }
        return isLoaded;
    }

    @Override
    public final void show(Activity activity, final AdResultCallback callback) {
        // instanceof is false for null, so this rejects a null activity.
        if (!(activity instanceof Activity)) {
            throw new IllegalArgumentException(AppHelper.decodeString("", ""));
        }

        if (isAdReady()) {
            // Each show attaches a new InterstitialFullScreenCallback carrying this call's result
            // callback.
            final InterstitialFullScreenCallback fullScreenCallback = new InterstitialFullScreenCallback(this, activity, callback);
            interstitialAd.setFullScreenContentCallback(fullScreenCallback);

            if (!adChoicesEnabled) {
                ConnectionUtils.getInstance().showNetworkPrompt(activity);
            }

            interstitialAd.show(activity);
        } else {
            // Without a fresh ad the caller gets false at once and nothing is displayed.
            callback.onResult(false);
        }
    }
}
