/*
 * Receives the result of the interstitial load started in LoadRunnable. On success it stores the
 * loaded object in the owning InterstitialAd, which makes isLoaded true, then tells the listener
 * and attaches a PaidEventListener. On failure it reports an AdError built from the error's a and
 * b fields.
 */
package ads;

import android.content.Context;
import logging.AppLogger;
import mediation.AdListenerInterface;
import model.AdError;
import model.AdInfo;
import strings.StringDecoder;

public final class LoadCallback extends v9.b_2 {
    public final InterstitialAd ad;
    public final Context context;

    @Override
    public final void onAdFailedToLoad(k9.m_2 loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdListenerInterface.AdCallback adCallback = this.ad.listener;
        if (adCallback != null) {
            adCallback.onAdLoadFailed(this.context, new AdError(StringDecoder.decode("", "") + loadAdError.a + StringDecoder.decode("", "") + loadAdError.b));
        }
        androidx.activity.b_2.j("", "", AppLogger.getInstance());
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The result arrives as an Object and is cast, so a value of another type throws
        // ClassCastException.
        v9.a_2 showableAd = (v9.a_2) obj;
        super.onAdLoaded(showableAd);
        InterstitialAd interstitialAd = this.ad;
        // The ad is stored before the listener is called, so the listener already sees isLoaded as
        // true.
        interstitialAd.ad = showableAd;
        AdListenerInterface.AdCallback adCallback = interstitialAd.listener;
        if (adCallback != null) {
            // Unlike the banner path, no ad view is passed here; the listener receives null.
            adCallback.onAdLoaded(this.context, null, new AdInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""), interstitialAd.adId));
            v9.a_2 showableAd2 = interstitialAd.ad;
            if (showableAd2 != null) {
                // As in the banner listener, paid events are wired up only when a listener is
                // present.
                showableAd2.setOnPaidEventListener(new PaidEventListener(this));
            }
        }
        androidx.activity.b_2.j("", "", AppLogger.getInstance());
    }

    public LoadCallback(InterstitialAd interstitialAd, Context context) {
        this.ad = interstitialAd;
        this.context = context;
    }
}
