/*
 * Receives callbacks from the banner handler created by a BannerAdLoader and relays them. Each
 * event is reported to the loader's current bannerAd when present, and forwarded to the loader's
 * callback when one is set. A failure moves the loader on to the next provider in its request, so
 * providers are tried in order until one loads or the list runs out. A successful load also
 * records an impression through the loader's cap counter.
 */
package ads2;

import android.content.Context;
import android.view.View;

import mediation.AdListenerInterface;
import admodel.AdError;
import admodel.AdInfo;
import logging.AppLogger;

public final class BannerAdListener implements AdListenerInterface.AdCallback {

    /**
     * Loader whose bannerAd, callback and request fields this listener reads and drives directly.
     */
    public final BannerAdLoader outer;

    public BannerAdListener(BannerAdLoader outer) {
        this.outer = outer;
    }

    @Override
    public final void onAdLoaded(Context context, AdInfo adInfo) {
        if (outer.bannerAd != null) {
            outer.bannerAd.reportLoaded(context);
        }


        if (outer.callback != null) {
            outer.releaseRequest();
            outer.callback.onAdClicked(context, adInfo);
        }

        // Runs whether or not a callback is set, so the impression counts even after notifyFailure
        // has cleared the callback.
        outer.recordImpression(context);
    }

    @Override
    public final void onAdStarted(Context context) {
        if (outer.callback != null) {
            outer.callback.onAdDismissed(context);
        }
    }

    @Override
    public final void onAdFailed(Context context, AdError error) {

        // error is dereferenced without a null check, so a handler must pass a non-null AdError.
        AppLogger.getInstance().log(error.toString());


        if (outer.bannerAd != null) {
            outer.bannerAd.reportFailed(context, error.toString());
        }
        // Continues the waterfall: nextRequest returns null once requestIndex reaches the request
        // size, and showAd then reports the final failure to the callback.
        outer.showAd(outer.nextRequest());
    }

    @Override
    public final void onAdShown(Context context, View adView, AdInfo adInfo) {
        if (outer.bannerAd != null) {
            outer.bannerAd.reportShown(context);
        }
        if (outer.callback != null) {
            outer.releaseRequest();

            outer.callback.onAdLoaded(adInfo);
        }
    }

    @Override
    public final void onAdClosed(Context context) {
        if (outer.bannerAd != null) {
            outer.bannerAd.reportClosed(context);
        }
    }
}
