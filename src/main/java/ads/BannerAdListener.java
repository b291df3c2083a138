/*
 * Relays the lifecycle events of a banner ad kept in an AdHolder to that holder's callback, and
 * adds the holder's ad ID to each AdInfo it builds. When a load succeeds, it also attaches a
 * paid-event listener to the holder's ad. That listener forwards revenue to
 * AdManager.reportPaidEvent along with the response identifier, the ad ID and the tag. Only the
 * loaded callback receives the activity; every other callback it reaches receives the context.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import logging.AppLogger;
import mediation.AdListenerInterface;
import model.AdError;
import model.AdInfo;
import strings.StringDecoder;

public final class BannerAdListener extends k9.c_2 {
    /**
     * The holder's callback and ad are read each time an event fires, not copied at construction,
     * so values set on the holder later are still picked up.
     */
    public final AdHolder adHolder;
    public final Activity activity;
    public final Context context;

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        androidx.activity.b_2.j("", "", AppLogger.getInstance());
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        androidx.activity.b_2.j("", "", AppLogger.getInstance());
    }

    @Override
    public final void onAdFailedToLoad(k9.m_2 loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdHolder adHolder = this.adHolder;
        AdListenerInterface.AdCallback adCallback = adHolder.callback;
        if (adCallback != null) {
            // The message joins the error's a and b fields between two decoded text pieces. The
            // same text is logged below whether or not a callback exists.
            adCallback.onAdLoadFailed(this.context, new AdError(StringDecoder.decode("", "") + loadAdError.a + StringDecoder.decode("", "") + loadAdError.b));
        }
        AppLogger.getInstance().log(StringDecoder.decode("", "") + loadAdError.a + StringDecoder.decode("", "") + loadAdError.b);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        AdHolder adHolder = this.adHolder;
        AdListenerInterface.AdCallback adCallback = adHolder.callback;
        if (adCallback != null) {
            // The loaded callback receives the activity and the holder's ad. The paid listener is
            // attached only when a callback exists and the ad is non-null, so with no callback,
            // paid events are not forwarded.
            adCallback.onAdLoaded(this.activity, adHolder.ad, new AdInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""), adHolder.adId));
            k9.k_2 adView = adHolder.ad;
            if (adView != null) {
                adView.setOnPaidEventListener(new k9.q() {
                    @Override
                    public final void a(k9.h_2 adValue) {
                        // Response info is fetched from the holder's ad when the event fires. When
                        // it is null, an empty string is sent in its place.
                        AdManager.reportPaidEvent(BannerAdListener.this.context, adValue, BannerAdListener.this.adHolder.adId, BannerAdListener.this.adHolder.ad.getResponseInfo() != null ? BannerAdListener.this.adHolder.ad.getResponseInfo().a() : "", StringDecoder.decode("", ""), BannerAdListener.this.adHolder.tag);
                    }
                });
            }
        }
        androidx.activity.b_2.j("", "", AppLogger.getInstance());
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        AppLogger.getInstance().log(StringDecoder.decode("", ""));
        AdHolder adHolder = this.adHolder;
        AdListenerInterface.AdCallback adCallback = adHolder.callback;
        if (adCallback != null) {
            // An opened ad is reported to the callback as a click, not as an open.
            adCallback.onAdClicked(this.context, new AdInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""), adHolder.adId));
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        AdHolder adHolder = this.adHolder;
        AdListenerInterface.AdCallback adCallback = adHolder.callback;
        if (adCallback != null) {
            adCallback.onAdImpression(this.context);
        }
    }

    public BannerAdListener(AdHolder adHolder, Activity activity, Context context) {
        this.adHolder = adHolder;
        this.activity = activity;
        this.context = context;
    }
}
