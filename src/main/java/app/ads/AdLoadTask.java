/*
 * Starts one interstitial load for a FullScreenAd when run. If the canLoad flag it was built with
 * is false, it reports a load failure to its own callback and stops. Otherwise it reads the ad
 * unit id from the holder's resultData and stores that id and the online state on the holder. It
 * then calls InterstitialAd.load with an InterstitialLoadCallback that receives the outcome.
 * resultData must already be set, as FullScreenAd.loadAd does, or run throws.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import adapter.AdListenerInterface.AdCallback;
import ads.AdManager;
import app.faq.TaskDispatcher;
import app.helper.AppHelper;
import connection.ConnectionUtils;
import debug.DebugFlags;
import loader.AdRequest;
import loader.InterstitialAd;
import logging.AppLogger;
import model.AdError;
import runtime.Intrinsics;

public final class AdLoadTask implements Runnable {
    public final boolean canLoad;
    public final FullScreenAd adHolder;
    public final Activity activity;
    public final AdCallback callback;

    public AdLoadTask(Activity activity, FullScreenAd adHolder, AdCallback callback, boolean canLoad) {
        this.canLoad = canLoad;
        this.adHolder = adHolder;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String decodeString = AppHelper.decodeString("", "");
        FullScreenAd fullScreenAd = adHolder;
        Intrinsics.checkNotNullParameter(fullScreenAd, decodeString);
        boolean load = canLoad;
        Activity activity = this.activity;
        String logTag = fullScreenAd.logTag;
        // This early failure goes to the callback passed to this task, while a failure inside the
        // try below goes to the holder's own callback field.
        if (!load) {
            AdError adError = new AdError(logTag + AppHelper.decodeString("", ""));
            this.callback.onAdLoadFailed(activity, adError);
            return;
        }
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, AppHelper.decodeString("", ""));
        TaskDispatcher resultData = fullScreenAd.resultData;
        if (resultData == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
        }
        try {
            // The primary slot of the holder's config is taken as the ad unit id; a value that is
            // not a String makes this cast throw, and the catch turns that into a load failure.
            String adUnitId = (String) resultData.primary;
            if (DebugFlags.logEnabled) {
                Log.e(AppHelper.decodeString("", ""), logTag + AppHelper.decodeString("", "") + adUnitId);
            }
            Intrinsics.checkNotNullExpressionValue(adUnitId, AppHelper.decodeString("", ""));
            fullScreenAd.adUnitId = adUnitId;
            AdRequest adRequest = new AdRequest(new AdRequest.AdRequestBuilder());
            // Online is true when DebugFlags.isEnabled or ConnectionUtils.isConnected returns true
            // for this context; FullScreenAd.showAd later reads it to decide whether to register
            // for connectivity changes around the ad.
            fullScreenAd.isOnline = DebugFlags.isEnabled(applicationContext) || ConnectionUtils.isConnected(applicationContext);
            AdManager.setOnline(fullScreenAd.isOnline);
            InterstitialAd.load(applicationContext.getApplicationContext(), adUnitId, adRequest, new InterstitialLoadCallback(fullScreenAd, applicationContext));
        } catch (Throwable throwable) {
            AdCallback adCallback = fullScreenAd.callback;
            if (adCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                throw null;
            }
            adCallback.onAdLoadFailed(applicationContext, new AdError(logTag + AppHelper.decodeString("", "")));
            AppLogger.getInstance().getClass();
            AppLogger.logError(throwable);
        }
    }
}
