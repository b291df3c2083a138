package app.ads;

import android.app.Activity;
import android.content.Context;

import admodel.AdError;
import admodel.AdInfo;
import app.helper.AppHelper;
import logging.AppLogger;
import mj.i_2;
import mediation.AdListenerInterface;
import revenue.PaidEventHandler;

public final class BannerListener extends k9.c_2 {
    public final BannerAdapter loader;
    public final Activity activity;
    public final Context context;

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AppLogger.getInstance().getClass();
        AppLogger.log(loader.tag + AppHelper.xorDecrypt("", ""));
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        AppLogger.getInstance().getClass();
        AppLogger.log(loader.tag + AppHelper.xorDecrypt("", ""));
    }

    @Override
    public final void onAdFailedToLoad(k9.m_2 code) {
        i_2.f(code, AppHelper.xorDecrypt("", ""));
        super.onAdFailedToLoad(code);
        AdListenerInterface.AdCallback callback = loader.callback;
        if (callback == null) {
            i_2.l(AppHelper.xorDecrypt("", ""));
            throw null;
        }

        callback.onAdFailed(context, new AdError(loader.tag + AppHelper.xorDecrypt("", "") + code.a + AppHelper.xorDecrypt("", "") + code.b));
        AppLogger.getInstance().getClass();
        AppLogger.log(loader.tag + AppHelper.xorDecrypt("", "") + code.a + AppHelper.xorDecrypt("", "") + code.b);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        AdListenerInterface.AdCallback callback = loader.callback;
        if (callback == null) {
            i_2.l(AppHelper.xorDecrypt("", ""));
            throw null;
        }
        callback.onAdImpression(context);
        AppLogger.getInstance().getClass();
        AppLogger.log(loader.tag + AppHelper.xorDecrypt("", ""));
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        AdListenerInterface.AdCallback callback = loader.callback;
        if (callback == null) {
            i_2.l(AppHelper.xorDecrypt("", ""));
            throw null;
        }
        l9.b_2 adView = loader.adView;
        AdInfo moduleType = new AdInfo(AppHelper.xorDecrypt("", ""), AppHelper.xorDecrypt("", ""), loader.adUnitId);
        callback.onAdLoaded(activity, adView, moduleType);
        k9.k_2 adView2 = loader.adView;
        if (adView2 != null) {
            adView2.setOnPaidEventListener(new PaidEventHandler(context, loader));
        }

        AppLogger.getInstance().getClass();
        AppLogger.log(loader.tag + AppHelper.xorDecrypt("", ""));
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        AppLogger.getInstance().getClass();
        AppLogger.log(loader.tag + AppHelper.xorDecrypt("", ""));
        AdListenerInterface.AdCallback callback = loader.callback;
        if (callback == null) {
            i_2.l(AppHelper.xorDecrypt("", ""));
            throw null;
        }
        AdInfo moduleType = new AdInfo(AppHelper.xorDecrypt("", ""), AppHelper.xorDecrypt("", ""), loader.adUnitId);
        callback.onAdClicked(context, moduleType);
    }

    public BannerListener(BannerAdapter bannerAdapter, Activity activity, Context context) {
        this.loader = bannerAdapter;
        this.activity = activity;
        this.context = context;
    }
}
