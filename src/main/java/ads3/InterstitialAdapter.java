/*
 * Wraps a myTarget InterstitialAd behind the BannerAdHandler contract. load creates the ad for a
 * numeric slot id and starts loading, isLoaded reports readiness, and show displays the ad and
 * answers through a callback. Listener events go to the caller's callback, which is cast to
 * BannerAdListener. show and onDismiss bracket the display with beginAdShow and endAdShow on the
 * shared ConnectionUtils instance. destroy, isLoaded and show are synchronized on the adapter, so
 * they never interleave.
 */
package ads3;

import android.app.Activity;
import android.content.Context;

import ads2.BannerAdListener;

import mediation.AdListenerInterface;
import mediation.AdListenerInterface.AdCallback;
import mediation.BannerAdHandler;


import com.my.target.common.models.IAdLoadingError;

import com.my.target.ads.InterstitialAd;

import admodel.AdData;
import admodel.AdError;
import admodel.AdInfo;

import network.ConnectionUtils;

import debug.DebugFlags;

import mediation.BannerAdHandler.BaseAdCallback;
import app.helper.AppHelper;


import logging.AppLogger;

public final class InterstitialAdapter extends BannerAdHandler {

    public InterstitialAd interstitialAd;
    public String slotId;
    /**
     * Readiness flag that isLoaded and show require together with a non-null ad; the onShown relay
     * sets it.
     */
    public boolean loaded = false;

    static {
        AppHelper.decodeString("", "");
    }

    /**
     * Clears the listener before destroying the ad so no later event reaches the callback, then
     * nulls the field so repeated calls do nothing. Failures are logged, not thrown.
     */
    @Override
    public synchronized void destroy(Activity activity) {
        try {
            if (interstitialAd != null) {
                interstitialAd.setListener(null);
                interstitialAd.destroy();
                interstitialAd = null;
            }

            AppLogger.getInstance()
                    .logMessage(AppHelper.decodeString("", ""));
        } catch (Throwable t) {
            AppLogger.getInstance().logException(t);
        }
    }

    @Override
    public void load(Activity activity, AdData adData, AdCallback adCallback) {
        AppLogger.getInstance().log("" + "");
        // A null callback throws IllegalArgumentException; any other missing input fails through
        // the callback without an exception.
        if (activity == null || adData == null || adData.params == null || adCallback == null) {
            if (adCallback == null) {
                String message = AppHelper.decodeString("", "");
                throw new IllegalArgumentException(message);
            }

            AdError adError = new AdError(AppHelper.decodeString("", ""));
            ((BannerAdListener) adCallback).onAdFailed(activity, adError);
        } else if (DebugFlags.isRestricted(activity)) {
            AdError adError = new AdError(AppHelper.decodeString("", ""));
            ((BannerAdListener) adCallback).onAdFailed(activity, adError);
        } else {
            if (!AdapterRegistry.initialized) {
                AdapterRegistry.initialized = true;
            }

            try {
                // The string form is kept for AdInfo and getNetworkName, and the parsed int goes
                // to the SDK. A non-numeric value throws into the catch before any ad exists, but
                // after the string has been stored.
                this.slotId = (String) adData.params.primary;
                int slotId = Integer.parseInt((String) adData.params.primary);
                Context applicationContext = activity.getApplicationContext();

                // Created with the application context; the activity is still captured by the
                // listener for its callbacks.
                this.interstitialAd = new InterstitialAd(slotId, applicationContext);

                BannerAdListener bannerListener = (BannerAdListener) adCallback;
                this.interstitialAd.setListener(new InterstitialAd.Listener() {
                    @Override
                    public void onError(IAdLoadingError error) {
                        AdCallback l = (AdCallback) bannerListener;
                        if (l != null) {
                            AdError adError = new AdError(AppHelper.decodeString("", "") + error.getCode() + AppHelper.decodeString("", "") + error.getMessage());
                            l.onAdFailed(activity, adError);
                        }
                        AppLogger.getInstance().logMessage(AppHelper.decodeString("", "") + error.getCode() + AppHelper.decodeString("", "") + error.getMessage());

                    }

                    @Override
                    public void onLoaded() {
                        AdCallback l = (AdCallback) bannerListener;
                        if (l != null) {
                            // The String field is reached through the outer instance because the
                            // local int slotId shadows it inside this listener.
                            l.onAdLoaded(activity, new AdInfo(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), InterstitialAdapter.this.slotId));
                        }

                        AppLogger.getInstance().log("" + "");
                    }

                    @Override
                    public void onStarted() {
                        AppLogger.getInstance().log("" + "");
                    }

                    @Override
                    public void onShown() {
                        AdCallback l = (AdCallback) bannerListener;
                        if (l != null) {
                            InterstitialAdapter.this.loaded = true;
                            // Shown passes a null view, since the caller gets no view to place for
                            // an interstitial.
                            l.onAdShown(activity, null, new AdInfo(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), InterstitialAdapter.this.slotId));
                        }

                        AppLogger.getInstance().log("" + "");
                    }

                    @Override
                    public void onDismiss() {
                        // Closes the bracket that show opened, before the callback is told.
                        ConnectionUtils.getInstance().endAdShow(activity);
                        AdCallback l = (AdCallback) bannerListener;
                        if (l != null) {
                            l.onAdStarted(activity);
                        }

                        AppLogger.getInstance().log("" + "");
                    }

                    @Override
                    public void onClosed() {
                        AppLogger.getInstance()
                                .logMessage(AppHelper.decodeString("", ""));
                        AdCallback l = (AdCallback) bannerListener;
                        if (l != null) {
                            l.onAdClosed(activity);
                        }
                    }
                });
                // Loading is asynchronous; the outcome arrives through the listener above.
                this.interstitialAd.load();
            } catch (Throwable t) {
                AdError adError = new AdError(AppHelper.decodeString("", ""));
                ((BannerAdListener) adCallback).onAdFailed(activity, adError);
                AppLogger.getInstance().logException(t);
            }

        }
    }

    @Override
    public String getNetworkName() {
        return AppHelper.decodeString("", "") + AdListenerInterface.formatSlotId(this.slotId);
    }

    @Override
    public synchronized boolean isLoaded() {
        // Both checks are needed: destroy nulls the ad but leaves the flag, so the flag alone
        // could outlive the ad.
        return this.interstitialAd != null && this.loaded;
    }

    @Override
    public synchronized void show(final Activity activity, final BaseAdCallback cb) {
        boolean ready;

        try {
            if (this.interstitialAd != null && this.loaded) {
                // Opened before show() so the bracket is active when the ad appears. onDismiss
                // closes it, and the catch below closes it if show() throws.
                ConnectionUtils.getInstance().beginAdShow(activity);
                this.interstitialAd.show();
                ready = true;
            } else {
                ready = false;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ConnectionUtils.getInstance().endAdShow(activity);
            ready = false;
        }

        cb.onResult(ready);
    }
}
