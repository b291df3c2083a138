/*
 * Loads an Ad Manager banner as one step of a sequential mediation chain. load checks its inputs,
 * stores the callback and the AdConfig, and reads optional test, label, pending and width settings
 * from the config's Bundle. It then asks AdManager.checkConsent for a decision, which reaches
 * DispatchCallback with kind 0. That callback posts a LoadRunnable, which builds the view with
 * buildAdSize and writes adView and adUnitId back here. BannerListener later reads callback,
 * adView, adUnitId and tag from this object, so these fields are shared across one load, and
 * destroy releases the view.
 */
package app.ads;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;


import ads.AdManager;
import ads2.SequentialAdListener;
import mediation.AdListenerInterface;
import mediation.SequentialAdHandler;
import admodel.AdData;
import admodel.AdError;
import admodel.AdConfig;
import app.helper.AppHelper;
import logging.AppLogger;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdapter extends SequentialAdHandler {
    public static final String KEY_TEST_FLAG = AppHelper.decodeString("", "");
    public static final String KEY_SERVER_LABEL = AppHelper.decodeString("", "");
    public static final String KEY_PENDING_FLAG = AppHelper.decodeString("", "");
    public static final String KEY_MAX_WIDTH = AppHelper.decodeString("", "");
    public final String tag = AppHelper.decodeString("", "");
    /**
     * Null before a load and after destroy; LoadRunnable creates it on the UI thread and
     * BannerListener reads it when the ad loads.
     */
    public AdManagerAdView adView;
    public AdConfig responseInfo;
    public String serverLabel;
    public boolean testMode;
    public boolean pendingFlag;
    public String adUnitId = "";
    /**
     * A value of zero or less selects an anchored adaptive banner in buildAdSize; a Bundle without
     * the key yields 0 from getInt, with the same result.
     */
    public int maxWidth = -1;
    public AdListenerInterface.AdCallback callback;

    @Override
    public final void load(Activity activity, AdData adData, AdListenerInterface.AdCallback listener) {
        AppLogger.getInstance().getClass();
        String s = tag;
        AppLogger.log(s + AppHelper.decodeString("", ""));
        // A null listener throws, because there is nowhere to report to; the other missing inputs
        // are reported as a failure through the listener, and load returns before storing any
        // state.
        if (activity == null || adData == null || adData.params == null || listener == null) {
            if (listener == null) {
                throw new IllegalArgumentException(new StringBuilder(s).append(AppHelper.decodeString("", "")).toString());
            }
            AdError error = new AdError(new StringBuilder(s).append(AppHelper.decodeString("", "")).toString());
            listener.onAdFailed(activity, error);
            return;
        }
        this.callback = listener;
        AppHelper.decodeString("", "");
        AdConfig taskDispatcher = adData.params;
        this.responseInfo = taskDispatcher;
        Bundle bundle = (Bundle) taskDispatcher.secondary;
        // Without a Bundle the settings keep whatever values they already hold, which on a fresh
        // adapter are false, null and -1.
        if (bundle != null) {
            testMode = bundle.getBoolean(KEY_TEST_FLAG);
            AdConfig taskDispatcher1 = responseInfo;
            if (taskDispatcher1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                throw null;
            }
            serverLabel = ((Bundle) taskDispatcher1.secondary).getString(KEY_SERVER_LABEL, "");
            AdConfig info = responseInfo;
            if (info == null) {
                Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                throw null;
            }
            pendingFlag = ((Bundle) info.secondary).getBoolean(KEY_PENDING_FLAG);
            AdConfig info2 = responseInfo;
            if (info2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                throw null;
            }
            maxWidth = ((Bundle) info2.secondary).getInt(KEY_MAX_WIDTH);
        }
        if (testMode) {
            AdsBootstrap.initializeAds();
        }
        // The load continues in DispatchCallback.onConsentResult, where kind 0 selects the banner
        // branch; the cast means a listener that is not a SequentialAdListener throws
        // ClassCastException here.
        AdManager.checkConsent(activity, pendingFlag, new DispatchCallback(activity, this, (SequentialAdListener) listener, 0));
    }

    // Adaptive banner size for the screen width unless a fixed height is configured.
    public final AdSize buildAdSize(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float f2 = displayMetrics.density;
        // Screen width in dp, truncated: 1080 px at density 2.625 gives 411.43, so 411.
        int i = (int) (displayMetrics.widthPixels / f2);
        AdSize adSize;
        if (maxWidth <= 0) {
            adSize = AdSize.BANNER;
            // Anchored adaptive size for the current orientation; the SDK picks the height for the
            // 411 dp width.
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, i);
        } else {
            // Inline adaptive size with maxWidth passed as the maximum height in dp, so 411 wide
            // with maxWidth 250 allows a banner up to 411 by 250 dp.
            adSize = AdSize.getInlineAdaptiveBannerAdSize(i, maxWidth);
        }
        AppHelper.decodeString("", "");
        AppLogger.getInstance().getClass();
        // Logs the chosen size first in pixels, then in dp.
        AppLogger.log(adSize.getWidthInPixels(activity) + AppHelper.decodeString("", "") + adSize.getHeightInPixels(activity));
        AppLogger.getInstance().getClass();
        AppLogger.log(adSize.getWidth() + AppHelper.decodeString("", "") + adSize.getHeight());
        return adSize;
    }

    @Override
    public final void destroy(Activity activity) {
        BaseAdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        // Clearing the field makes a second destroy a no-op, and a later onAdLoaded then skips
        // attaching the paid-event listener.
        this.adView = null;
        AppLogger.getInstance().getClass();
        AppLogger.log(tag + AppHelper.decodeString("", ""));
    }

    @Override
    public final String getNetworkName() {
        // Before any load adUnitId is "", so the name is the tag followed by "@" and the formatted
        // empty slot id.
        return tag + "@" + AdListenerInterface.formatSlotId(adUnitId);
    }

    public BannerAdapter() {
    }
}
