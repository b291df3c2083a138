/*
 * Loads native banner ads for an ad unit and holds the last loaded NativeAd until destroy. loadAd
 * validates its inputs and stores the callback and request parameters. It copies the layout,
 * AdChoices, placement, clear-cache and test-mode settings from the optional Bundle, then passes a
 * NativeConsentCallback to AdManager.checkConsent. After that, NativeLoadRunnable builds and
 * starts the loader, and NativeAdLoadedListener writes nativeAd and renders it with layoutId and
 * rootLayoutId.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;

import adconfig.AdData;
import adconfig.AdError;
import ads2.SequentialAdListener;
import app.faq.TaskDispatcher;
import app.helper.AppHelper;
import logging.AppLogger;
import mediation.AdListenerInterface;
import mediation.AdListenerInterface.AdCallback;
import mediation.SequentialAdHandler;
import z9.NativeAd;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class NativeAdProvider extends SequentialAdHandler {

    static {
        AppHelper.decodeString("", "");
    }

    public static final String adChoicesKey = AppHelper.decodeString("", "");
    public static final String layoutKey = AppHelper.decodeString("", "");
    public static final String rootLayoutKey = AppHelper.decodeString("", "");
    public static final String clearCacheKey = AppHelper.decodeString("", "");
    public static final String adUnitKey = AppHelper.decodeString("", "");
    public static final String testModeKey = AppHelper.decodeString("", "");

    public String adUnitId;
    public String adPlacement;
    /**
     * Without a Bundle, earlier values stay in place; with a Bundle, missing keys fall back to 1
     * and the two default layouts.
     */
    public int adChoicesPlacement = 1;
    public int layoutId = R.layout.ad_native_banner;
    public int rootLayoutId = R.layout.ad_native_banner_root;

    // Callback
    public AdCallback loadCallback;

    public NativeAd nativeAd;

    public TaskDispatcher loadParams;
    public boolean clearCacheFirst;
    public boolean useTestMode;

    @Override
    public final void loadAd(final Activity activity, final AdData impressionKey,
                             final AdCallback loadCallback) {
        AppLogger.getInstance().log(AppHelper.decodeString("", ""));

        // With no callback there is nowhere to report, so it throws; otherwise the callback must
        // be a SequentialAdListener to receive onAdFailed.
        if (activity == null || impressionKey == null || impressionKey.params == null || loadCallback == null) {
            if (loadCallback == null) {
                throw new IllegalArgumentException(AppHelper.decodeString("", ""));
            } else {
                AdError e = new AdError(AppHelper.decodeString("", ""));
                ((SequentialAdListener) loadCallback).onAdFailed(activity, e);
            }
            return;
        }

        this.loadCallback = loadCallback;
        this.loadParams = impressionKey.params;

        final Bundle bundle = (Bundle) loadParams.optionalData;
        if (bundle != null) {
            clearCacheFirst = bundle.getBoolean(clearCacheKey);
            adChoicesPlacement = ((Bundle) loadParams.optionalData).getInt(adChoicesKey, 1);
            layoutId = ((Bundle) loadParams.optionalData).getInt(layoutKey, R.layout.ad_native_banner);
            rootLayoutId = ((Bundle) loadParams.optionalData).getInt(rootLayoutKey, R.layout.ad_native_banner_root);
            // adPlacement is read from adUnitKey and defaults to empty; the ad unit id itself is
            // set later from loadParams.key.
            adPlacement = ((Bundle) loadParams.optionalData).getString(adUnitKey, "");
            useTestMode = ((Bundle) loadParams.optionalData).getBoolean(testModeKey);
        }

        // Unlike the interstitial path, the cache is cleared here, before the consent check.
        if (clearCacheFirst) {
            AdManager.clearCache();
        }

        AdManager.checkConsent(activity, useTestMode, new NativeConsentCallback(this, activity, (SequentialAdListener) loadCallback));
    }

    @Override
    public final synchronized void destroy(final Activity activity) {
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
        } catch (Throwable error) {
            AppLogger.getInstance().logError(error);
        }
    }

    @Override
    public final String getAdKey() {
        // Combines a prefix from AppHelper.decodeString with the formatted adUnitId, which is null
        // until NativeLoadRunnable sets it.
        return AppHelper.decodeString("", "") + AdListenerInterface.formatKey(adUnitId);
    }
}
