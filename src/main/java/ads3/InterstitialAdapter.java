package ads3;

import android.app.Activity;
import android.content.Context;

import ads2.BannerAdListener;

import adbase.AdListenerInterface;
import adbase.AdListenerInterface.AdCallback;
import adbase.BannerAdHandler;

import adcore.AdLoadError;

import aderrors.ErrorInfo;

import adformats.InterstitialAd;

import admodel.AdData;
import admodel.AdError;
import admodel.AdInfo;

import adstate.ConnectionUtils;

import adutils.DebugFlags;

import app.dispatch.AdResultCallback;
import app.helper.AppHelper;

import com.my.target.m_2;

import logging.AppLogger;

public final class InterstitialAdapter extends BannerAdHandler {

    public InterstitialAd interstitialAd;
    public String slotId;
    public boolean loaded = false;

    static {
        AppHelper.decodeString("", "");
    }

    @Override
    public synchronized void destroy(Activity activity) {
        try {
            if (interstitialAd != null) {
                interstitialAd.listener = null;
                m_2 engine = interstitialAd.engine;
                if (engine != null) {
                    engine.destroy();
                    interstitialAd.engine = null;
                }
                interstitialAd.listener = null;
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
        androidx.activity.b_2.j("", "", AppLogger.getInstance());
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
                this.slotId = (String) adData.params.primary;
                int slotId = Integer.parseInt((String) adData.params.primary);
                Context applicationContext = activity.getApplicationContext();

                this.interstitialAd = new InterstitialAd(applicationContext, slotId);

                BannerAdListener bannerListener = (BannerAdListener) adCallback;
                this.interstitialAd.listener = new InterstitialAd.Listener() {
                    @Override
                    public void onError(ErrorInfo error) {
                        AdCallback l = (AdCallback) bannerListener;
                        if (l != null) {
                            AdError adError = new AdError(AppHelper.decodeString("", "") + ((AdLoadError) error).code + AppHelper.decodeString("", "") + ((AdLoadError) error).message);
                            l.onAdFailed(activity, adError);
                        }
                        AppLogger.getInstance().logMessage(AppHelper.decodeString("", "") + ((AdLoadError) error).code + AppHelper.decodeString("", "") + ((AdLoadError) error).message);

                    }

                    @Override
                    public void onLoaded() {
                        AdCallback l = (AdCallback) bannerListener;
                        if (l != null) {
                            l.onAdLoaded(activity, new AdInfo(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), InterstitialAdapter.this.slotId));
                        }

                        androidx.activity.b_2.j("", "", AppLogger.getInstance());
                    }

                    @Override
                    public void onStarted() {
                        androidx.activity.b_2.j("", "", AppLogger.getInstance());
                    }

                    @Override
                    public void onShown() {
                        AdCallback l = (AdCallback) bannerListener;
                        if (l != null) {
                            InterstitialAdapter.this.loaded = true;
                            l.onAdShown(activity, null, new AdInfo(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), InterstitialAdapter.this.slotId));
                        }

                        androidx.activity.b_2.j("", "", AppLogger.getInstance());
                    }

                    @Override
                    public void onDismiss() {
                        ConnectionUtils.getInstance().unlock(activity);
                        AdCallback l = (AdCallback) bannerListener;
                        if (l != null) {
                            l.onAdStarted(activity);
                        }

                        androidx.activity.b_2.j("", "", AppLogger.getInstance());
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
                };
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
    public synchronized boolean isReady() {
        return this.interstitialAd != null && this.loaded;
    }

    @Override
    public synchronized void show(final Activity activity, final AdResultCallback cb) {
        boolean ready;

        try {
            if (this.interstitialAd != null && this.loaded) {
                ConnectionUtils.getInstance().lock(activity);
                this.interstitialAd.show();
                ready = true;
            } else {
                ready = false;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ConnectionUtils.getInstance().unlock(activity);
            ready = false;
        }

        cb.onResult(ready);
    }
}
