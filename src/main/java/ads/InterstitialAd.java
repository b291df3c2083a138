/*
 * Loads and shows a full-screen interstitial through a chain of helper objects. load checks its
 * input, reads options from the request bundle and starts AdManager initialization.
 * ConsentCallback and LoadRunnable then continue on the UI thread and issue the actual load, and
 * LoadCallback stores the result in the ad field. show can put up a LoadingDialog whose finish
 * listener, ShowCallback, calls showAd; showAd installs the full-screen callbacks, marks the
 * display start in ConnectionUtils and shows the ad. isLoaded, show and destroy synchronize on
 * this instance.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import app.dispatch.AdResultCallback;
import app.faq.TaskDispatcher;
import dialog.LoadingDialog;
import logging.AppLogger;
import mediation.AdListenerInterface;
import mediation.BannerAdHandler;
import mediator.InterstitialMediator;
import model.AdData;
import model.AdError;
import model.AdInfo;
import network.ConnectionUtils;
import strings.StringDecoder;

public final class InterstitialAd extends BannerAdHandler {
    /**
     * Bundle keys read in load; their text is produced by StringDecoder when the class is
     * initialized.
     */
    public static final String KEY_AD_ID;
    public static final String KEY_FLAG;
    public static final String KEY_TAG;
    public static final String KEY_TEST_MODE;
    /**
     * Set by LoadCallback when a load succeeds and cleared by destroy; a non-null value is what
     * makes isLoaded return true.
     */
    public v9.a_2 ad;
    public AdListenerInterface.AdCallback listener;
    public TaskDispatcher request;
    /**
     * preload, testMode, tag and unitId are assigned only inside the bundle check in load. When a
     * request has no bundle, they keep the values from an earlier load.
     */
    public boolean preload;
    public boolean testMode;
    public String tag;
    public String unitId = "";
    public String adId = "";
    public LoadingDialog progressDialog = null;
    /**
     * Set by LoadRunnable before each load. When true, showAd and the dismiss and failure
     * callbacks skip the ConnectionUtils begin and end display calls.
     */
    public boolean nonPersonalized = false;

    static {
        StringDecoder.decode("", "");
        KEY_AD_ID = StringDecoder.decode("", "");
        KEY_FLAG = StringDecoder.decode("", "");
        KEY_TAG = StringDecoder.decode("", "");
        KEY_TEST_MODE = StringDecoder.decode("", "");
    }

    @Override
    public final void load(Activity activity, AdData adData, AdListenerInterface.AdCallback callback) {
        androidx.activity.b_2.j("", "", AppLogger.getInstance());
        // A missing activity, data, dispatcher or callback fails at once. With a callback, the
        // failure is reported and load returns; without one, an IllegalArgumentException is
        // thrown. The callback is cast to InterstitialMediator.Listener here and at the initialize
        // call, so a callback of another type throws ClassCastException.
        if (activity == null || adData == null || adData.dispatcher == null || callback == null) {
            if (callback != null) {
                ((InterstitialMediator.Listener) callback).onAdLoadFailed(activity, new AdError(StringDecoder.decode("", "")));
                return;
            }
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        this.listener = callback;
        TaskDispatcher taskDispatcher = adData.dispatcher;
        this.request = taskDispatcher;
        // The request's secondary value is cast to Bundle, so a value of any other type throws
        // ClassCastException.
        Bundle bundle = (Bundle) taskDispatcher.secondary;
        if (bundle != null) {
            this.preload = bundle.getBoolean(KEY_FLAG);
            this.tag = ((Bundle) this.request.secondary).getString(KEY_TAG, "");
            this.unitId = ((Bundle) this.request.secondary).getString(KEY_AD_ID, "");
            this.testMode = ((Bundle) this.request.secondary).getBoolean(KEY_TEST_MODE);
        }
        // The preload flag only enables preloading in AdManager before initialization; the ad
        // itself is requested later, in LoadRunnable.
        if (this.preload) {
            AdManager.enablePreload();
        }
        AdManager.initialize(activity, this.testMode, new ConsentCallback(this, activity, (InterstitialMediator.Listener) callback));
    }

    @Override
    public final synchronized void show(Activity activity, AdResultCallback adResultCallback) {
        activity.getApplicationContext();
        try {
            // If createLoadingDialog returns a dialog, the ad is shown only after the dialog
            // finishes, through ShowCallback; if it returns null, the ad is shown at once. Any
            // throwable dismisses the dialog and reports false.
            LoadingDialog loadingDialog = createLoadingDialog(activity, this.unitId, StringDecoder.decode("", ""), this.tag);
            this.progressDialog = loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.finishListener = new ShowCallback(this, activity, adResultCallback);
                this.progressDialog.show();
            } else {
                showAd(activity, adResultCallback);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            dismissDialog();
            adResultCallback.onResult(false);
        }
    }

    @Override
    public final synchronized void destroy(Activity activity) {
        try {
            v9.a_2 showableAd = this.ad;
            if (showableAd != null) {
                // Detaching the full-screen callback stops later events from reaching the
                // listener. The dialog reference is dropped only when an ad existed.
                showableAd.setFullScreenContentCallback(null);
                this.ad = null;
                this.progressDialog = null;
            }
            AppLogger.getInstance().log(StringDecoder.decode("", ""));
        } catch (Throwable th) {
            AppLogger.getInstance().logError(th);
        }
    }

    @Override
    public final String getDescription() {
        return StringDecoder.decode("", "") + AdListenerInterface.formatAdId(this.adId);
    }

    @Override
    public final boolean isLoaded() {
        boolean z;
        synchronized (this) {
            z = this.ad != null;
        }
        return z;
    }

    /**
     * Dismisses only a dialog that is currently showing and prints errors instead of throwing
     * them, so the full-screen callbacks can call it more than once per display.
     */
    public final void dismissDialog() {
        try {
            Dialog dialog = this.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports true only when an ad existed and show returned without an exception. With no ad, it
     * reports false and shows nothing. A non-null callback is cast to AdResultCallback, so it must
     * be of that type.
     */
    public final void showAd(final Activity activity, BannerAdHandler.BaseAdCallback baseAdCallback) {
        final Context applicationContext = activity.getApplicationContext();
        boolean z = false;
        try {
            v9.a_2 showableAd = this.ad;
            if (showableAd != null) {
                showableAd.setFullScreenContentCallback(new k9.l_2() {
                    @Override
                    public final void onAdClicked() {
                        super.onAdClicked();
                        InterstitialAd interstitialAd = InterstitialAd.this;
                        AdListenerInterface.AdCallback adCallback = interstitialAd.listener;
                        if (adCallback != null) {
                            adCallback.onAdClicked(applicationContext, new AdInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""), interstitialAd.adId));
                        }
                        androidx.activity.b_2.j("", "", AppLogger.getInstance());
                    }

                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        InterstitialAd interstitialAd = InterstitialAd.this;
                        // Pairs with the beginAdDisplay call made before showing. Dismissal and
                        // show failure both end the display, and both report onAdClosed to the
                        // listener.
                        if (!interstitialAd.nonPersonalized) {
                            ConnectionUtils.getInstance().endAdDisplay(applicationContext);
                        }
                        AdListenerInterface.AdCallback adCallback = interstitialAd.listener;
                        if (adCallback != null) {
                            adCallback.onAdClosed(applicationContext);
                        }
                        AppLogger.getInstance().log(StringDecoder.decode("", ""));
                        interstitialAd.dismissDialog();
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(k9.a_2 adShowError) {
                        super.onAdFailedToShowFullScreenContent(adShowError);
                        InterstitialAd interstitialAd = InterstitialAd.this;
                        if (!interstitialAd.nonPersonalized) {
                            ConnectionUtils.getInstance().endAdDisplay(applicationContext);
                        }
                        AdListenerInterface.AdCallback adCallback = interstitialAd.listener;
                        if (adCallback != null) {
                            adCallback.onAdClosed(applicationContext);
                        }
                        AppLogger.getInstance().log(StringDecoder.decode("", "") + adShowError.toString());
                        interstitialAd.dismissDialog();
                    }

                    @Override
                    public final void onAdImpression() {
                        super.onAdImpression();
                        androidx.activity.b_2.j("", "", AppLogger.getInstance());
                    }

                    @Override
                    public final void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        InterstitialAd interstitialAd = InterstitialAd.this;
                        AdListenerInterface.AdCallback adCallback = interstitialAd.listener;
                        if (adCallback != null) {
                            // The showed event, not onAdImpression, is what reaches the listener
                            // as an impression; the dialog is dismissed once the ad is on screen.
                            adCallback.onAdImpression(applicationContext);
                        }
                        AppLogger.getInstance().log(StringDecoder.decode("", ""));
                        interstitialAd.dismissDialog();
                    }
                });
                if (!this.nonPersonalized) {
                    ConnectionUtils.getInstance().beginAdDisplay(applicationContext);
                }
                this.ad.show(activity);
                z = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
        }
        if (baseAdCallback != null) {
            ((AdResultCallback) baseAdCallback).onResult(z);
        }
    }
}
