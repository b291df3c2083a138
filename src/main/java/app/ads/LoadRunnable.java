package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.zzbfc;
import com.google.android.gms.internal.ads.zzbsk;
import com.google.android.gms.internal.ads.zzcat;

import k9.w_2;

import s9.h0_2;
import s9.t3_2;

import ads.AdManager;
import mediation.AdListenerInterface;
import mediation.SequentialAdHandler;
import admodel.AdError;
import debug.DebugFlags;
import network.ConnectionUtils;
import logging.AppLogger;
import mj.i_2;
import app.faq.TaskDispatcher;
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
                i_2.f(nativeBannerAd, AppHelper.xorDecrypt("", ""));
                String s = nativeBannerAd.tag;
                if (canLoad) {
                    TaskDispatcher config = nativeBannerAd.bundle;
                    if (config == null) {
                        i_2.l(AppHelper.xorDecrypt("", ""));
                        throw null;
                    }
                    appContext = activity.getApplicationContext();
                    try {
                        String adKey = (String) config.primary;
                        if (DebugFlags.loggingEnabled) {
                            Log.e(AppHelper.xorDecrypt("", ""), s + AppHelper.xorDecrypt("", "") + adKey);
                        }
                        if (!DebugFlags.isDebug(appContext) && !ConnectionUtils.isConnected(appContext)) {
                            AdManager.setTestMode(false);
                        }
                        i_2.e(adKey, AppHelper.xorDecrypt("", ""));
                        nativeBannerAd.adKey = adKey;
                        k9.e_2.a_2 loaderBuilder = new k9.e_2.a_2(appContext, adKey);
                        h0_2 client = loaderBuilder.b;
                        Context applicationContext = activity.getApplicationContext();
                        NativeAdViewBinder viewBinder = new NativeAdViewBinder(nativeBannerAd, applicationContext, activity);
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            client.zzk(new zzbsk(viewBinder));
                        } catch (RemoteException remoteException) {
                            zzcat.zzk("Failed to add google native ad listener", remoteException);
                        }
                        loaderBuilder.b(new NativeBannerAdListener(appContext, nativeBannerAd));
                        int i = nativeBannerAd.adCount;
                        w_2.a_2 videoOptionsBuilder = new w_2.a_2();
                        zzbfc nativeOptions = new zzbfc(4, false, -1, false, i, new t3_2(new w_2(videoOptionsBuilder)), false, 2, 0, false);
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            client.zzo(nativeOptions);
                        } catch (RemoteException remoteException) {
                            zzcat.zzk("Failed to specify native ad options", remoteException);
                        }
                        k9.f.a_2 requestBuilder = new k9.f.a_2();
                        k9.e_2 adLoader = loaderBuilder.a();
                        k9.f adRequest = new k9.f(requestBuilder);
                        adLoader.a(adRequest);
                        return;
                    } catch (Throwable throwable) {
                        AppLogger.getInstance().getClass();
                        AppLogger.logException(throwable);
                        return;
                    }
                }
                if (listener != null) {
                    AdError error = new AdError(androidx.activity.b_2.g(s).append(AppHelper.xorDecrypt("", "")).toString());
                    listener.onAdFailed(activity, error);
                    return;
                }
                return;
            case 0:
                BannerAdapter bannerAdapter = (BannerAdapter) target;
                i_2.f(bannerAdapter, AppHelper.xorDecrypt("", ""));
                String bannerTag = bannerAdapter.tag;
                if (canLoad) {
                    TaskDispatcher config = bannerAdapter.responseInfo;
                    if (config == null) {
                        i_2.l(AppHelper.xorDecrypt("", ""));
                        throw null;
                    }

                    appContext = activity.getApplicationContext();
                    try {
                        (bannerAdapter.adView = new l9.b_2(appContext)).setAdSizes(bannerAdapter.buildAdSize(activity));
                        String adKey = (String) config.primary;
                        if (DebugFlags.loggingEnabled) {
                            Log.e(AppHelper.xorDecrypt("", ""), bannerTag + AppHelper.xorDecrypt("", "") + adKey);
                        }
                        i_2.e(adKey, AppHelper.xorDecrypt("", ""));
                        bannerAdapter.adUnitId = adKey;
                        k9.k_2 baseAdView = bannerAdapter.adView;
                        if (baseAdView != null) {
                            baseAdView.setAdUnitId(adKey);
                        }
                        l9.a_2.a_3 requestBuilder = new l9.a_2.a_3();
                        if (!DebugFlags.isDebug(appContext) && !ConnectionUtils.isConnected(appContext)) {
                            AdManager.setTestMode(false);
                        }
                        l9.b_2 adView2 = bannerAdapter.adView;
                        if (adView2 != null) {
                            adView2.c(new l9.a_2(requestBuilder));
                        }
                        k9.k_2 baseAdView1 = bannerAdapter.adView;
                        if (baseAdView1 != null) {
                            baseAdView1.setAdListener(new BannerListener(bannerAdapter, activity, appContext));
                            return;
                        }
                        return;
                    } catch (Throwable throwable) {
                        AdListenerInterface.AdCallback callback = bannerAdapter.callback;
                        if (callback == null) {
                            i_2.l(AppHelper.xorDecrypt("", ""));
                            throw null;
                        }
                        AdError error = new AdError(androidx.activity.b_2.g(bannerTag).append(AppHelper.xorDecrypt("", "")).toString());
                        callback.onAdFailed(appContext, error);
                        AppLogger.getInstance().getClass();
                        AppLogger.logException(throwable);
                        return;
                    }
                }
                if (listener != null) {
                    AdError error = new AdError(androidx.activity.b_2.g(bannerTag).append(AppHelper.xorDecrypt("", "")).toString());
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
