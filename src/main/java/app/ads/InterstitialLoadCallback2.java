/*
 * Receives the SDK's load result for one InterstitialAd handler and writes it back into that
 * handler. Both outcomes run while holding the handler's lock, update interstitial, and report to
 * the handler's stored AdCallback before logging. The success path also records loadTime and
 * attaches a paid-event listener to the new ad.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.internal.Intrinsics;

import mediation.AdListenerInterface.AdCallback;

import admodel.AdError;
import admodel.AdInfo;

import android.content.Context;

import app.dispatch.DelayedPaidEventListener;
import app.helper.AppHelper;

import logging.AppLogger;

public final class InterstitialLoadCallback2 extends InterstitialAdLoadCallback {
   public final InterstitialAd request;
   /**
    * Application context from LoadAdTask. It is passed to the callback and to the paid-event
    * listener.
    */
   public final Context context;

   public InterstitialLoadCallback2(InterstitialAd request, Context context) {
      this.request = request;
      this.context = context;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      Intrinsics.checkNotNullParameter(error, AppHelper.decodeString("", ""));
      Object lock = this.request.lock;
      Intrinsics.checkNotNullExpressionValue(lock, AppHelper.decodeString("", ""));
      InterstitialAd request = this.request;
      Context context = this.context;
      // Holding the handler's lock keeps these writes from interleaving with the show callbacks
      // that lock the same object.
      synchronized(lock) {
         // Clearing the field makes isLoaded false, even if an older ad was still stored.
         request.interstitial = null;
         AdCallback callback = request.callback;
         // InterstitialAd.load sets callback before any request starts. If it is null here, the
         // Kotlin uninitialized-property exception is thrown.
         if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
         }

         callback.onAdFailed(context, new AdError(request.tag + AppHelper.decodeString("", "") + error.getMessage()));
         AppLogger logger = AppLogger.getInstance();
         String message = request.tag + AppHelper.decodeString("", "") + error.getMessage();
         logger.log(message);
      }

   }

   @Override
   public final void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
      Intrinsics.checkNotNullParameter(ad, AppHelper.decodeString("", ""));
      Object lock = this.request.lock;
      Intrinsics.checkNotNullExpressionValue(lock, AppHelper.decodeString("", ""));
      InterstitialAd request = this.request;
      Context context = this.context;
      synchronized(lock) {
         // Storing the ad and the current time together starts the expiry window that isLoaded
         // checks.
         request.interstitial = ad;
         request.loadTime = System.currentTimeMillis();
         AdCallback callback = request.callback;
         if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
         }

         // Success is reported through onAdShown, with a null second argument and an AdInfo that
         // carries adKey.
         callback.onAdShown(context, null, new AdInfo(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), request.adKey));
         com.google.android.gms.ads.interstitial.InterstitialAd interstitial = request.interstitial;
         if (interstitial != null) {
            // Revenue events from the stored ad go to a DelayedPaidEventListener built with this
            // context and this handler.
            interstitial.setOnPaidEventListener(new DelayedPaidEventListener(7, context, request));
         }

         AppLogger logger = AppLogger.getInstance();
         String message = request.tag + AppHelper.decodeString("", "");
         logger.log(message);
      }

   }
}
