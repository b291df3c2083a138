/*
 * Starts the native ad load on the UI thread once consent is known. With consent it stores the ad
 * unit id from loadParams.key and builds an AdLoader that sends loaded ads to
 * NativeAdLoadedListener and lifecycle events to NativeAdListener. It sets native ad options that
 * include the provider's AdChoices placement and issues a default AdRequest. Without consent, the
 * saved load callback gets an AdError.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.zzbfc;
import com.google.android.gms.internal.ads.zzbsk;
import com.google.android.gms.internal.ads.zzcat;

import adconfig.AdError;
import app.faq.TaskDispatcher;
import app.helper.AppHelper;
import debug.DebugFlags;
import k9.AdLoader;
import k9.AdRequest;
import k9.VideoOptions;
import logging.AppLogger;
import mediation.AdListenerInterface.AdCallback;
import s9.t3_2;
import utils.ConnectionUtils;

public final class NativeLoadRunnable implements Runnable {

    public final boolean consent;
    public final NativeConsentCallback consentCallback;

    public NativeLoadRunnable(final NativeConsentCallback consentCallback, final boolean consent) {
        this.consentCallback = consentCallback;
        this.consent = consent;
    }

    @Override
    public final void run() {
        if (consent) {
            final NativeAdProvider provider = consentCallback.provider;
            final TaskDispatcher loadParams = provider.loadParams;
            final Activity activity = consentCallback.activity;
            final Context context = activity.getApplicationContext();

            try {
                final String adUnitId = (String) loadParams.key;
                if (DebugFlags.debuggable) {
                    Log.e(AppHelper.decodeString("", ""), AppHelper.decodeString("", "") + adUnitId);
                }

                // Connectivity is recorded only when it is missing on a non-test device; a
                // connected device leaves AdManager's state as it was.
                if (!DebugFlags.isTestDevice(context) && !ConnectionUtils.isConnected(context)) {
                    AdManager.setConnected(false);
                }

                provider.adUnitId = adUnitId;
                // The loader and the loaded listener both get the application context; the
                // activity is passed separately for inflating the view.
                AdLoader.Builder builder = new AdLoader.Builder(context.getApplicationContext(), adUnitId);
                NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(provider, activity.getApplicationContext(), activity);
                try {
                    // A RemoteException here is only logged, so the loader is still built without
                    // the loaded-ad listener.
                    builder.b.zzk(new zzbsk(loadedListener));
                } catch (RemoteException e) {
                    zzcat.zzk("Failed to add google native ad listener", e);
                }
                builder.withAdListener(new NativeAdListener(provider, context));
                // Native ad options: configured AdChoices placement and default video options
                VideoOptions videoOptions = new VideoOptions(new VideoOptions.Builder());
                try {
                    // Only provider.adChoicesPlacement comes from the load request; the other
                    // option values are fixed.
                    builder.b.zzo(new zzbfc(4, false, -1, false, provider.adChoicesPlacement,
                            new t3_2(videoOptions), false, 2, 0, false));
                } catch (RemoteException e) {
                    // A failure to set the options is logged and the load goes ahead.
                    zzcat.zzk("Failed to specify native ad options", e);
                }

                AdLoader adLoader = builder.build();

                AdRequest adRequest = new AdRequest.Builder().build();
                // The result arrives later through NativeAdLoadedListener or
                // NativeAdListener.onAdFailedToLoad.
                adLoader.loadAd(adRequest);

            } catch (Throwable error) {
                // Errors thrown while building the loader are logged only; no AdError is sent to
                // the load callback.
                AppLogger.getInstance().logError(error);
            }
        } else {
            // Process failed case
            final AdCallback loadCallback = consentCallback.loadCallback;
            // A refusal is reported through the callback captured by the consent callback.
            if (loadCallback != null) {
                AdError e = new AdError(AppHelper.decodeString("", ""));
                loadCallback.onAdFailed(consentCallback.activity, e);
            }
        }
    }
}
