/*
 * Forwards Ad Manager banner view events to the mediation callback stored on the BannerAdapter it
 * was built with. It reads the callback, view, unit id and tag from that adapter, so load must
 * have stored the callback first; a null callback throws an uninitialized-property exception
 * rather than being skipped. Failures, impressions, loads and opens go to the callback, while
 * clicks and closes are only logged. When an ad loads it also attaches a DelayedPaidEventListener
 * to the view.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import android.app.Activity;
import android.content.Context;

import admodel.AdError;
import admodel.AdInfo;
import app.helper.AppHelper;
import logging.AppLogger;
import kotlin.jvm.internal.Intrinsics;
import mediation.AdListenerInterface;
import app.dispatch.DelayedPaidEventListener;

public final class BannerListener extends AdListener {
    public final BannerAdapter loader;
    public final Activity activity;
    public final Context context;

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AppLogger.getInstance().getClass();
        AppLogger.log(loader.tag + AppHelper.decodeString("", ""));
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        AppLogger.getInstance().getClass();
        AppLogger.log(loader.tag + AppHelper.decodeString("", ""));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError code) {
        Intrinsics.checkNotNullParameter(code, AppHelper.decodeString("", ""));
        super.onAdFailedToLoad(code);
        AdListenerInterface.AdCallback callback = loader.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
        }

        // The failure text joins the adapter tag, the numeric code from LoadAdError.getCode and
        // the SDK message, so the chain can report why this step failed; the same text is logged
        // below.
        callback.onAdFailed(context, new AdError(loader.tag + AppHelper.decodeString("", "") + code.getCode() + AppHelper.decodeString("", "") + code.getMessage()));
        AppLogger.getInstance().getClass();
        AppLogger.log(loader.tag + AppHelper.decodeString("", "") + code.getCode() + AppHelper.decodeString("", "") + code.getMessage());
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        AdListenerInterface.AdCallback callback = loader.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
        }
        // Impressions go to the callback with the application context, not the activity.
        callback.onAdImpression(context);
        AppLogger.getInstance().getClass();
        AppLogger.log(loader.tag + AppHelper.decodeString("", ""));
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        AdListenerInterface.AdCallback callback = loader.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
        }
        AdManagerAdView adView = loader.adView;
        AdInfo moduleType = new AdInfo(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), loader.adUnitId);
        // onAdShown receives the live view so the caller can place it; AdInfo carries the unit id
        // that LoadRunnable stored in adUnitId.
        callback.onAdShown(activity, adView, moduleType);
        BaseAdView adView2 = loader.adView;
        if (adView2 != null) {
            // The paid-event listener is attached only after a successful load, and is skipped
            // when destroy has already cleared adView.
            adView2.setOnPaidEventListener(new DelayedPaidEventListener(0, context, loader));
        }

        AppLogger.getInstance().getClass();
        AppLogger.log(loader.tag + AppHelper.decodeString("", ""));
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        AppLogger.getInstance().getClass();
        AppLogger.log(loader.tag + AppHelper.decodeString("", ""));
        AdListenerInterface.AdCallback callback = loader.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
        }
        AdInfo moduleType = new AdInfo(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), loader.adUnitId);
        // Open events are reported as onAdLoaded, with the application context, after the log
        // line.
        callback.onAdLoaded(context, moduleType);
    }

    /**
     * activity is used only for onAdShown; context is the application context passed in by
     * LoadRunnable and is used for every other callback.
     */
    public BannerListener(BannerAdapter bannerAdapter, Activity activity, Context context) {
        this.loader = bannerAdapter;
        this.activity = activity;
        this.context = context;
    }
}
