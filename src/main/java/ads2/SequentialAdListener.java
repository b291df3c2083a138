/*
 * Relays ad events from SequentialAdLoader's handlers and swaps the ads on screen. The loader
 * keeps two handlers: pendingAd, the one being loaded, and currentAd, the one on screen. When
 * pendingAd's ad is shown, the listener clears the old view's parent and destroys the previous
 * currentAd. It then promotes pendingAd to currentAd and hands the new view to the callback.
 * Failures are reported against pendingAd and move on to the next provider.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import mediation.AdListenerInterface;
import admodel.AdError;
import admodel.AdInfo;
import logging.AppLogger;

public final class SequentialAdListener implements AdListenerInterface.AdCallback {

    public final SequentialAdLoader outer;

    public SequentialAdListener(SequentialAdLoader outer) {
        this.outer = outer;
    }

    @Override
    public final void onAdStarted(Context context) {

    }

    @Override
    public final void onAdLoaded(Context context, AdInfo adInfo) {
        // Counted before the callback check, so each load increments the cap counter even when no
        // callback remains.
        outer.recordImpression(context);

        if (outer.currentAd != null) {
            outer.currentAd.reportLoaded(context);
        }

        if (outer.callback != null) {
            outer.releaseRequest();
            outer.callback.onAdClicked(context, adInfo);
        }
    }

    @Override
    public final void onAdFailed(Context context, AdError error) {

        AppLogger.getInstance().log(error.toString());


        // Failures belong to the handler still loading, hence pendingAd rather than currentAd.
        if (outer.pendingAd != null) {
            outer.pendingAd.reportFailed(context, error.toString());
        }
        outer.showAd(outer.nextRequest());
    }

    @Override
    public final void onAdShown(Context context, View adView, AdInfo adInfo) {
        if (outer.callback != null) {
            // The identity check keeps a handler from being destroyed when that same instance is
            // the one now shown.
            if (outer.currentAd != null && outer.currentAd != outer.pendingAd) {

                if (outer.adView != null) {
                    ViewGroup parent = (ViewGroup) outer.adView.getParent();

                    if (parent != null) {
                        // Removes every child of the old view's parent, not only the old view,
                        // before the new one is delivered.
                        parent.removeAllViews();
                    }
                }

                // context is cast to Activity, so a handler must call onAdShown with an Activity
                // context or this throws ClassCastException.
                outer.currentAd.destroy((Activity) context);
            }


            outer.currentAd = outer.pendingAd;

            if (outer.currentAd != null) {
                outer.currentAd.reportShown(context);
            }


            outer.releaseRequest();

            try {
                // Blocking descendant focus keeps the ad's child views from taking focus; any
                // error here is printed and ignored, so the ad is still delivered.
                if (adView instanceof ViewGroup) {
                    ((ViewGroup) adView).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

            outer.callback.onAdLoaded(context, adView, adInfo);
            // Stored after delivery so the next swap can find and clear this view's parent.
            outer.adView = adView;
        }
    }

    @Override
    public final void onAdClosed(Context context) {
        if (outer.currentAd != null) {
            outer.currentAd.reportClosed(context);
        }
    }
}
