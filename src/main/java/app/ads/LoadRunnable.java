/*
 * Performs the ad request on the UI thread once consent is known. kind 0 builds an AdManagerAdView
 * for a BannerAdapter, sizes it with buildAdSize, sets the unit id from the config's primary
 * value, loads it and attaches a BannerListener. Any other kind builds an AdLoader for a
 * NativeBannerAd that uses NativeAdViewBinder and NativeBannerAdListener. When canLoad is false, a
 * failure goes to the listener passed in, unless that listener is null. Unit ids are written back
 * to the adapter so that listeners and getNetworkName can report them.
 */
package app.ads;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import android.app.Activity;
import android.content.Context;
import android.util.Log;


import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;


import ads.AdManager;
import mediation.AdListenerInterface;
import mediation.SequentialAdHandler;
import admodel.AdError;
import debug.DebugFlags;
import network.ConnectionUtils;
import logging.AppLogger;
import kotlin.jvm.internal.Intrinsics;
import admodel.AdConfig;
import app.helper.AppHelper;

public final class LoadRunnable implements Runnable {
    public final int kind;
    public final boolean canLoad;
    public final SequentialAdHandler target;
    public final Activity activity;
    public final AdListenerInterface.AdCallback listener;

    @Override
    public final void run() {
        switch(kind){
            default:
                Context appContext;
                NativeBannerAd nativeBannerAd = (NativeBannerAd) target;
                String adCountKey = NativeBannerAd.adCountKey;
                Intrinsics.checkNotNullParameter(nativeBannerAd, AppHelper.decodeString("", ""));
                String s = nativeBannerAd.tag;
                if (canLoad) {
                    AdConfig config = nativeBannerAd.bundle;
                    if (config == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                        throw null;
                    }
                    appContext = activity.getApplicationContext();
                    try {
                        // primary must be a String; any other type throws ClassCastException,
                        // which the catch below handles.
                        String adKey = (String) config.primary;
                        if (DebugFlags.debug) {
                            Log.e(AppHelper.decodeString("", ""), s + AppHelper.decodeString("", "") + adKey);
                        }
                        // Outside debug builds, an offline device switches test mode off before
                        // the request is built.
                        if (!DebugFlags.debug && !ConnectionUtils.isConnected(appContext)) {
                            AdManager.setTestMode(false);
                        }
                        // A null unit id fails this check and ends in the catch block, before the
                        // adapter's adKey is overwritten.
                        Intrinsics.checkNotNullExpressionValue(adKey, AppHelper.decodeString("", ""));
                        nativeBannerAd.adKey = adKey;
                        AdLoader.Builder loaderBuilder = new AdLoader.Builder(appContext, adKey);
                        Context applicationContext = activity.getApplicationContext();
                        NativeAdViewBinder viewBinder = new NativeAdViewBinder(nativeBannerAd, applicationContext, activity);
                        loaderBuilder.forNativeAd(viewBinder);
                        loaderBuilder.withAdListener(new NativeBannerAdListener(appContext, nativeBannerAd));
                        int i = nativeBannerAd.adCount;
                        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                        // The adapter's adCount value is passed as the AdChoices placement,
                        // together with default video options.
                        loaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(i).setVideoOptions(videoOptionsBuilder.build()).build());
                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                        AdLoader adLoader = loaderBuilder.build();
                        AdRequest adRequest = requestBuilder.build();
                        // Results arrive later: a loaded native ad goes to the NativeAdViewBinder,
                        // and failures and other events go to NativeBannerAdListener.
                        adLoader.loadAd(adRequest);
                        return;
                    } catch (Throwable throwable) {
                        AppLogger.getInstance().getClass();
                        AppLogger.logException(throwable);
                        return;
                    }
                }
                // Consent refused: the failure goes to the listener given to this runnable; with a
                // null listener the load ends silently.
                if (listener != null) {
                    AdError error = new AdError(new StringBuilder(s).append(AppHelper.decodeString("", "")).toString());
                    listener.onAdFailed(activity, error);
                    return;
                }
                return;
            case 0:
                BannerAdapter bannerAdapter = (BannerAdapter) target;
                Intrinsics.checkNotNullParameter(bannerAdapter, AppHelper.decodeString("", ""));
                String bannerTag = bannerAdapter.tag;
                if (canLoad) {
                    AdConfig config = bannerAdapter.responseInfo;
                    if (config == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                        throw null;
                    }

                    appContext = activity.getApplicationContext();
                    try {
                        (bannerAdapter.adView = new AdManagerAdView(appContext)).setAdSizes(bannerAdapter.buildAdSize(activity));
                        String adKey = (String) config.primary;
                        if (DebugFlags.debug) {
                            Log.e(AppHelper.decodeString("", ""), bannerTag + AppHelper.decodeString("", "") + adKey);
                        }
                        Intrinsics.checkNotNullExpressionValue(adKey, AppHelper.decodeString("", ""));
                        // Stored so that the AdInfo in BannerListener and getNetworkName report
                        // this unit id.
                        bannerAdapter.adUnitId = adKey;
                        BaseAdView baseAdView = bannerAdapter.adView;
                        if (baseAdView != null) {
                            baseAdView.setAdUnitId(adKey);
                        }
                        AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
                        if (!DebugFlags.debug && !ConnectionUtils.isConnected(appContext)) {
                            AdManager.setTestMode(false);
                        }
                        AdManagerAdView adView2 = bannerAdapter.adView;
                        if (adView2 != null) {
                            // The request is issued before the BannerListener is attached on the
                            // next lines, within this same UI-thread task.
                            adView2.loadAd(requestBuilder.build());
                        }
                        BaseAdView baseAdView1 = bannerAdapter.adView;
                        if (baseAdView1 != null) {
                            baseAdView1.setAdListener(new BannerListener(bannerAdapter, activity, appContext));
                            return;
                        }
                        return;
                    } catch (Throwable throwable) {
                        // Build failures are reported through the callback that load stored on the
                        // adapter, with the application context, and then the exception is logged.
                        AdListenerInterface.AdCallback callback = bannerAdapter.callback;
                        if (callback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                            throw null;
                        }
                        AdError error = new AdError(new StringBuilder(bannerTag).append(AppHelper.decodeString("", "")).toString());
                        callback.onAdFailed(appContext, error);
                        AppLogger.getInstance().getClass();
                        AppLogger.logException(throwable);
                        return;
                    }
                }
                // Consent refused: this uses the runnable's own listener, which for banners is the
                // one DispatchCallback received from load.
                if (listener != null) {
                    AdError error = new AdError(new StringBuilder(bannerTag).append(AppHelper.decodeString("", "")).toString());
                    listener.onAdFailed(activity, error);
                    return;
                }
                return;
        }
    }

    public LoadRunnable(boolean canLoad, SequentialAdHandler target, Activity activity, AdListenerInterface.AdCallback listener, int kind) {
        this.kind = kind;
        this.canLoad = canLoad;
        this.target = target;
        this.activity = activity;
        this.listener = listener;
    }
}
