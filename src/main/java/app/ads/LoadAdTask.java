/*
 * Makes the interstitial request once consent is known; InitCallback posts this task to the UI
 * thread. With consent, it records the ad unit id from the handler's config as adKey, sets
 * skipShow and test mode, creates an InterstitialLoadCallback2 and calls the SDK's
 * InterstitialAd.load. Any exception on that path is reported through the handler's callback.
 * Without consent, it reports a failure to the callback it was built with.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import kotlin.jvm.internal.Intrinsics;

import mediation.AdListenerInterface.AdCallback;

import admodel.AdError;

import ads.AdManager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import admodel.AdConfig;
import app.helper.AppHelper;

import debug.DebugFlags;

import logging.AppLogger;

import network.ConnectionUtils;

public final class LoadAdTask implements Runnable {
   public final boolean consentGranted;
   public final InterstitialAd request;
   public final Activity activity;
   public final AdCallback callback;

   public LoadAdTask(Activity activity, InterstitialAd request, AdCallback callback, boolean consentGranted) {
      this.consentGranted = consentGranted;
      this.request = request;
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final void run() {
      String message = AppHelper.decodeString("", "");
      InterstitialAd request = this.request;
      Intrinsics.checkNotNullParameter(request, message);
      boolean granted = this.consentGranted;
      Context context = this.activity;
      String tag = request.tag;
      if (granted) {
         AdConfig params = request.bundle;
         // InterstitialAd.load sets bundle before the consent check. If it is null, the Kotlin
         // uninitialized-property exception is thrown.
         if (params == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
         }

         // The request and the load callback get the application context, so the callback keeps no
         // reference to the activity.
         Context appContext = context.getApplicationContext();
         // forceShow resets AdManager state before the request.
         if (request.forceShow) {
            AdManager.resetState();
         }

         try {
            // The primary config slot is cast to String. A value of another type throws
            // ClassCastException, which is caught below and reported as a load failure.
            String adUnitId = (String)params.primary;
            if (DebugFlags.debug) {
               Log.e(AppHelper.decodeString("", ""), tag + AppHelper.decodeString("", "") + adUnitId);
            }

            Intrinsics.checkNotNullExpressionValue(adUnitId, AppHelper.decodeString("", ""));
            request.adKey = adUnitId;
            AdRequest.Builder builder = new AdRequest.Builder();
            request.loadCallback = new InterstitialLoadCallback2(request, appContext);
            boolean skipShow;
            // skipShow is false only in a non-debug build with no connection; debug mode or a live
            // connection gives true. Example: debug off and offline gives false, so show will call
            // beginAdShow.
            if (!DebugFlags.debug && !ConnectionUtils.isConnected(appContext)) {
               skipShow = false;
            } else {
               skipShow = true;
            }

            request.skipShow = skipShow;
            // The same value switches AdManager's test mode.
            AdManager.setTestMode(skipShow);
            String adKey = request.adKey;
            AdRequest adRequest = builder.build();
            InterstitialLoadCallback2 loadCallback = request.loadCallback;
            Intrinsics.checkNotNull(loadCallback);
            // The result arrives in InterstitialLoadCallback2, which stores the ad or clears it on
            // the handler.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(appContext, adKey, adRequest, loadCallback);
         } catch (Throwable error) {
            AdCallback callback = request.callback;
            if (callback == null) {
               Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
               throw null;
            }

            callback.onAdFailed(appContext, new AdError(new StringBuilder(tag).append(AppHelper.decodeString("", "")).toString()));
            AppLogger.getInstance().logError(error);
         }
      } else {
         // Denied consent is reported to the callback passed in, with the activity as context
         // rather than the application context.
         AdError error = new AdError(new StringBuilder(tag).append(AppHelper.decodeString("", "")).toString());
         this.callback.onAdFailed(context, error);
      }

   }
}
