/*
 * Continues an interstitial load on the UI thread after AdManager initialization. With a true
 * flag, it takes the ad unit string from the request's primary value and records it as adId. It
 * then sets the nonPersonalized flag on both the InterstitialAd and AdManager and starts the load
 * with a LoadCallback. With a false flag, it only reports a load failure.
 */
package ads;

import android.content.Context;
import android.util.Log;
import debug.DebugFlags;
import logging.AppLogger;
import mediation.AdListenerInterface;
import model.AdError;
import network.ConnectionUtils;
import strings.StringDecoder;

public final class LoadRunnable implements Runnable {
    public final ConsentCallback consentCallback;
    public final boolean consentGiven;

    @Override
    public final void run() {
        ConsentCallback consentCallback = this.consentCallback;
        if (this.consentGiven) {
            InterstitialAd interstitialAd = consentCallback.interstitial;
            Context applicationContext = consentCallback.activity.getApplicationContext();
            try {
                // The unit string comes from the request's primary value, not from the unitId read
                // from the bundle. A non-String value throws and lands in the catch below.
                String str = (String) interstitialAd.request.primary;
                if (DebugFlags.enabled) {
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + str);
                }
                interstitialAd.adId = str;
                k9.f.a_2 builder = new k9.f.a_2();
                // For example, on a test device the flag becomes true whatever the connectivity;
                // on any other device it is true only when isConnected returns true.
                if (DebugFlags.isTestDevice(applicationContext) || ConnectionUtils.isConnected(applicationContext)) {
                    interstitialAd.nonPersonalized = true;
                } else {
                    interstitialAd.nonPersonalized = false;
                }
                AdManager.setNonPersonalized(interstitialAd.nonPersonalized);
                v9.a_2.load(applicationContext.getApplicationContext(), str, new k9.f(builder), new LoadCallback(interstitialAd, applicationContext));
            } catch (Throwable th) {
                AdListenerInterface.AdCallback adCallback = interstitialAd.listener;
                if (adCallback != null) {
                    adCallback.onAdLoadFailed(applicationContext, new AdError(StringDecoder.decode("", "")));
                }
                AppLogger.getInstance().logError(th);
            }
        } else {
            // The false branch uses the listener stored in ConsentCallback and passes the activity
            // rather than the application context.
            AdListenerInterface.AdCallback adCallback2 = consentCallback.callback;
            if (adCallback2 != null) {
                adCallback2.onAdLoadFailed(consentCallback.activity, new AdError(StringDecoder.decode("", "")));
            }
        }
    }

    public LoadRunnable(ConsentCallback consentCallback, boolean z) {
        this.consentCallback = consentCallback;
        this.consentGiven = z;
    }
}
