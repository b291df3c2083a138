/*
 * Receives the outcome of the InterstitialAd.load started by AdLoadTask and reports it through the
 * FullScreenAd's stored callback. A failure becomes an AdError carrying the load error's code and
 * message. A success stores the ad in the holder's loadedAd, which isLoaded and showAd check,
 * reports onAdLoaded with the ad unit id and attaches a paid-event listener.
 */
package app.ads;

import android.content.Context;

import adapter.AdListenerInterface.AdCallback;
import adsdk.LoadAdError;
import app.dispatch.DelayedPaidEventListener;
import app.helper.AppHelper;
import fullscreen.ShowableAd;
import loader.AdLoadCallback;
import loader.InterstitialAd;
import logging.AppLogger;
import model.AdError;
import model.AdInfo;
import runtime.Intrinsics;

public final class InterstitialLoadCallback extends AdLoadCallback {
    public final FullScreenAd adHolder;
    public final Context context;

    public InterstitialLoadCallback(FullScreenAd fullScreenAd, Context context) {
        this.adHolder = fullScreenAd;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, AppHelper.decodeString("", ""));
        super.onAdFailedToLoad(loadAdError);
        FullScreenAd fullScreenAd = this.adHolder;
        // Both outcomes need loadAd to have stored a callback on the holder; otherwise this
        // throws.
        AdCallback adCallback = fullScreenAd.callback;
        if (adCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
        }
        String logTag = fullScreenAd.logTag;
        adCallback.onAdLoadFailed(this.context, new AdError(logTag + AppHelper.decodeString("", "") + loadAdError.code + AppHelper.decodeString("", "") + loadAdError.message));
        AppLogger.getInstance().getClass();
        AppLogger.log(logTag + AppHelper.decodeString("", ""));
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        Intrinsics.checkNotNullParameter(interstitialAd, AppHelper.decodeString("", ""));
        super.onAdLoaded(interstitialAd);
        FullScreenAd fullScreenAd = this.adHolder;
        // Stored before the callback runs, so a listener that checks isLoaded or calls show from
        // onAdLoaded already sees the ad.
        fullScreenAd.loadedAd = interstitialAd;
        AdCallback adCallback = fullScreenAd.callback;
        if (adCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
        }
        Context context = this.context;
        adCallback.onAdLoaded(context, null, new AdInfo(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), fullScreenAd.adUnitId));
        // loadedAd is read again after the callback; if the callback released the holder
        // meanwhile, no paid-event listener is attached.
        ShowableAd showableAd = fullScreenAd.loadedAd;
        if (showableAd != null) {
            showableAd.setOnPaidEventListener(new DelayedPaidEventListener(6, context, fullScreenAd));
        }
        AppLogger.getInstance().getClass();
        AppLogger.log(fullScreenAd.logTag + AppHelper.decodeString("", ""));
    }
}
