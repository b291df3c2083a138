package ads;

import android.content.Context;

import adconfig.AdError;
import adconfig.AdInfo;
import app.helper.AppHelper;
import k9.AdListener;
import k9.LoadAdError;
import logging.AppLogger;
import mediation.AdListenerInterface.AdCallback;

public final class NativeAdListener extends AdListener {

    public final NativeAdProvider nativeBannerProvider;
    public final Context context;

    public NativeAdListener(final NativeAdProvider provider, final Context context) {
        this.nativeBannerProvider = provider;
        this.context = context;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Code to be executed when an ad finishes loading.
        AppLogger.getInstance().log(AppHelper.decodeString("", ""));
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // Code to be executed when the user is about to return
        // to the app after tapping on an ad.
        AppLogger.getInstance().log(AppHelper.decodeString("", ""));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        // Code to be executed when an ad request fails.
        AppLogger.getInstance().log(AppHelper.decodeString("", "") +
                adError.getCode() + AppHelper.decodeString("", "") +
                adError.getMessage());
        final AdCallback loadCallback = nativeBannerProvider.loadCallback;
        if (loadCallback != null) {
            AdError e = new AdError(AppHelper.decodeString("", "")
                    + adError.getCode() + AppHelper.decodeString("", "")
                    + adError.getMessage());
            loadCallback.onAdFailed(context, e);
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        // Code to be executed when an impression is recorded
        // for an ad.
        final AdCallback loadCallback = nativeBannerProvider.loadCallback;
        if (loadCallback != null) {
            loadCallback.onAdImpression(context);
        }
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        // Code to be executed when an ad opens an overlay that
        // covers the screen.
        AppLogger.getInstance().log(AppHelper.decodeString("", ""));
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // Code to be executed when the user clicks on an ad.
        AppLogger.getInstance().log(AppHelper.decodeString("", ""));
        final AdCallback loadCallback = nativeBannerProvider.loadCallback;
        if (loadCallback != null) {
            AdInfo impressionKey = new AdInfo(AppHelper.decodeString("", ""),
                    AppHelper.decodeString("", ""), nativeBannerProvider.adUnitId);
            loadCallback.onAdLoaded(context, impressionKey);
        }
    }
}
