/*
 * Drives one full-screen interstitial slot through load and show. loadAd stores the caller's
 * callback and config, reads optional settings from the config's Bundle and hands over to
 * AdManager. AdLoadTask fills adUnitId and isOnline from that config, and InterstitialLoadCallback
 * stores the loaded ad in loadedAd, which isLoaded, showAd and release read. show can put up a
 * loading dialog before showAd attaches a content callback that forwards click, show, close and
 * show-failure events to the stored callback. For offline loads, showAd registers a connectivity
 * listener on the activity, and the dismiss and show-failure events unregister it.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;

import adapter.AdListenerInterface;
import adapter.AdListenerInterface.AdCallback;
import adapter.BannerAdHandler;
import adapter.BannerAdHandler.BaseAdCallback;
import ads.AdManager;
import ads2.BannerAdListener;
import adsdk.AdShowError;
import adsdk.FullScreenContentCallback;
import app.dispatch.AdResultCallback;
import app.faq.TaskDispatcher;
import app.helper.AppHelper;
import connection.ConnectionUtils;
import dialogs.LoadingDialog;
import fullscreen.ShowableAd;
import listeners.DialogDismissListener;
import logging.AppLogger;
import model.AdData;
import model.AdError;
import model.AdInfo;
import runtime.Intrinsics;

public final class FullScreenAd extends BannerAdHandler {
    /**
     * Prefixed to every log line, error message and identifier this class builds.
     */
    public final String logTag = AppHelper.decodeString("", "");
    /**
     * Set by InterstitialLoadCallback when a load succeeds and cleared by release; non-null means
     * an ad is ready to show.
     */
    public ShowableAd loadedAd;
    public boolean isOnline;
    /**
     * Receives all load, click, show and close events; every reader in these classes throws an
     * uninitialized-property exception while it is null, so loadAd must run before any load or
     * show event.
     */
    public AdCallback callback;
    /**
     * Config from the AdData given to loadAd; its primary slot holds the ad unit id read by
     * AdLoadTask and its secondary slot an optional Bundle of settings.
     */
    public TaskDispatcher resultData;
    public String adUnitId = "";
    public boolean autoShow;
    public String adUnit;
    public LoadingDialog loadingDialog;
    public String placement = "";
    public boolean preload;
    /**
     * Keys into that optional Bundle for autoShow, adUnit, preload and placement.
     */
    public static final String KEY_AUTO_SHOW = AppHelper.decodeString("", "");
    public static final String KEY_AD_UNIT = AppHelper.decodeString("", "");
    public static final String KEY_PRELOAD = AppHelper.decodeString("", "");
    public static final String KEY_PLACEMENT = AppHelper.decodeString("", "");

    @Override
    public final void loadAd(Activity activity, AdData adData, AdCallback adCallback) {
        AppLogger.getInstance().getClass();
        String tag = this.logTag;
        AppLogger.log(tag + AppHelper.decodeString("", ""));
        // Any missing input stops the load; without a callback there is nowhere to report, so that
        // case throws instead of calling onAdLoadFailed.
        if (activity == null || adData == null || adData.config == null || adCallback == null) {
            if (adCallback == null) {
                throw new IllegalArgumentException(tag + AppHelper.decodeString("", ""));
            }
            AdError adError = new AdError(tag + AppHelper.decodeString("", ""));
            ((BannerAdListener) adCallback).onAdLoadFailed(activity, adError);
            return;
        }
        this.callback = adCallback;
        AppHelper.decodeString("", "");
        TaskDispatcher config = adData.config;
        this.resultData = config;
        // Optional settings passed along with the ad request
        Bundle bundle = (Bundle) config.secondary;
        // With no Bundle, autoShow, adUnit, placement and preload keep the values they already
        // had, which on a fresh instance are false, null, an empty string and false.
        if (bundle != null) {
            this.autoShow = bundle.getBoolean(KEY_AUTO_SHOW);
            TaskDispatcher taskDispatcher = this.resultData;
            if (taskDispatcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                throw null;
            }
            // Missing keys give an empty string for adUnit and placement and false for the two
            // booleans.
            this.adUnit = ((Bundle) taskDispatcher.secondary).getString(KEY_AD_UNIT, "");
            TaskDispatcher placementData = this.resultData;
            if (placementData == null) {
                Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                throw null;
            }
            String string = ((Bundle) placementData.secondary).getString(KEY_PLACEMENT, "");
            Intrinsics.checkNotNullExpressionValue(string, AppHelper.decodeString("", ""));
            this.placement = string;
            TaskDispatcher preloadData = this.resultData;
            if (preloadData == null) {
                Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                throw null;
            }
            this.preload = ((Bundle) preloadData.secondary).getBoolean(KEY_PRELOAD);
        }
        // Within this class autoShow only triggers AdsBootstrap.initializeAds; preload goes to
        // AdManager.initialize with a NativeCallback bound to this handler and the caller's
        // listener.
        if (this.autoShow) {
            AdsBootstrap.initializeAds();
        }
        AdManager.initialize(activity, this.preload, new NativeCallback(activity, this, (BannerAdListener) adCallback));
    }

    /**
     * Errors from checking or dismissing the dialog are printed and swallowed, so the ad events
     * that call this do not fail because of the dialog.
     */
    public final void dismissDialog() {
        try {
            LoadingDialog loadingDialog = this.loadingDialog;
            if (loadingDialog != null) {
                Intrinsics.checkNotNull(loadingDialog);
                if (loadingDialog.isShowing()) {
                    LoadingDialog shownDialog = this.loadingDialog;
                    Intrinsics.checkNotNull(shownDialog);
                    shownDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String getAdIdentifier() {
        // Before AdLoadTask has run, adUnitId is still the empty string passed to formatAdId.
        return this.logTag + "@" + AdListenerInterface.formatAdId(this.adUnitId);
    }

    /**
     * Synchronized on this handler like release, so the check does not interleave with a running
     * release.
     */
    @Override
    public final synchronized boolean isLoaded() {
        return this.loadedAd != null;
    }

    /**
     * Detaching the content callback first stops further events from a shown ad reaching the
     * stored callback; afterwards isLoaded is false until another load succeeds. Failures are
     * logged, not thrown.
     */
    @Override
    public final synchronized void release(Activity activity) {
        try {
            ShowableAd showableAd = this.loadedAd;
            if (showableAd != null) {
                showableAd.setFullScreenContentCallback(null);
            }
            this.loadedAd = null;
            this.loadingDialog = null;
            AppLogger.getInstance().getClass();
            AppLogger.log(this.logTag + AppHelper.decodeString("", ""));
        } catch (Throwable throwable) {
            AppLogger.getInstance().getClass();
            AppLogger.logError(throwable);
        }
    }

    @Override
    public final void show(final Activity activity, AdResultCallback adResultCallback) {
        // A null activity makes this check throw before the try, so the result callback is not
        // called.
        Intrinsics.checkNotNullParameter(activity, AppHelper.decodeString("", ""));
        AppHelper.decodeString("", "");
        try {
            // When a dialog is created for this placement and adUnit, showing is left to the
            // DialogDismissListener that receives this handler, the activity and the result
            // callback; with no dialog the ad is shown at once.
            this.loadingDialog = createLoadingDialog(activity, this.placement, AppHelper.decodeString("", ""), this.adUnit);
            LoadingDialog loadingDialog = this.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismissListener = new DialogDismissListener(this, activity, adResultCallback, 2);
                Intrinsics.checkNotNull(loadingDialog);
                loadingDialog.show();
            } else {
                showAd(activity, adResultCallback);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            dismissDialog();
            adResultCallback.onResult(false);
        }
    }

    // Shows the loaded ad and reports to the callback whether showing was started.
    public final void showAd(final Activity activity, BaseAdCallback baseAdCallback) {
        boolean shown;
        try {
            ShowableAd showableAd = this.loadedAd;
            // With no loaded ad no content callback is attached, nothing is shown and the result
            // below is false.
            if (showableAd != null) {
                showableAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdClicked() {
                        super.onAdClicked();
                        FullScreenAd fullScreenAd = FullScreenAd.this;
                        AdCallback adCallback = fullScreenAd.callback;
                        if (adCallback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                            throw null;
                        }
                        adCallback.onAdClicked(activity, new AdInfo(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), fullScreenAd.adUnitId));
                        AppLogger.getInstance().getClass();
                        AppLogger.log(fullScreenAd.logTag + AppHelper.decodeString("", ""));
                    }

                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        FullScreenAd fullScreenAd = FullScreenAd.this;
                        boolean online = fullScreenAd.isOnline;
                        Activity hostActivity = activity;
                        // Undoes the connectivity registration that showAd made before showing,
                        // since both depend on the same isOnline flag.
                        if (!online) {
                            ConnectionUtils.getInstance().unregister(hostActivity);
                        }
                        AdCallback adCallback = fullScreenAd.callback;
                        if (adCallback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                            throw null;
                        }
                        adCallback.onAdClosed(hostActivity);
                        AppLogger.getInstance().getClass();
                        AppLogger.log(fullScreenAd.logTag + AppHelper.decodeString("", ""));
                        // The dialog is closed on dismissal as well as on show and show failure,
                        // so each way the ad ends also closes it.
                        fullScreenAd.dismissDialog();
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(AdShowError adShowError) {
                        Intrinsics.checkNotNullParameter(adShowError, AppHelper.decodeString("", ""));
                        // A show failure reaches the stored callback as onAdClosed, not as a
                        // separate error; the error itself only goes to the log.
                        super.onAdFailedToShowFullScreenContent(adShowError);
                        FullScreenAd fullScreenAd = FullScreenAd.this;
                        boolean online = fullScreenAd.isOnline;
                        Activity hostActivity = activity;
                        if (!online) {
                            ConnectionUtils.getInstance().unregister(hostActivity);
                        }
                        AdCallback adCallback = fullScreenAd.callback;
                        if (adCallback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                            throw null;
                        }
                        adCallback.onAdClosed(hostActivity);
                        AppLogger.getInstance().getClass();
                        AppLogger.log(fullScreenAd.logTag + AppHelper.decodeString("", "") + adShowError);
                        fullScreenAd.dismissDialog();
                    }

                    @Override
                    public final void onAdImpression() {
                        // Impressions are only logged and not forwarded to the stored callback.
                        super.onAdImpression();
                        AppLogger.getInstance().getClass();
                        AppLogger.log(FullScreenAd.this.logTag + AppHelper.decodeString("", ""));
                    }

                    @Override
                    public final void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        FullScreenAd fullScreenAd = FullScreenAd.this;
                        AdCallback adCallback = fullScreenAd.callback;
                        if (adCallback == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                            throw null;
                        }
                        adCallback.onAdShown(activity);
                        AppLogger.getInstance().getClass();
                        AppLogger.log(fullScreenAd.logTag + AppHelper.decodeString("", ""));
                        fullScreenAd.dismissDialog();
                    }
                });
            }
            // Offline loads register a connectivity listener on the activity before the ad is
            // shown; the matching unregister is in the dismiss and show-failure events.
            if (!this.isOnline) {
                ConnectionUtils.getInstance().register(activity);
            }
            // loadedAd is read again here; if it is null, nothing is shown and the result is
            // false.
            ShowableAd adToShow = this.loadedAd;
            if (adToShow != null) {
                adToShow.show(activity);
            }
            // True means show was called, not that the ad appeared; the display outcome arrives
            // later through the content callback.
            shown = adToShow != null;
        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
            shown = false;
        }
        ((AdResultCallback) baseAdCallback).onResult(shown);
    }
}
