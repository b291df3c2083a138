/*
 * Relays full-screen events of a shown interstitial to two listeners. The handler's stored
 * AdCallback gets clicks and the close; the BaseAdCallback given to show gets onResult(true) when
 * the ad is displayed and onResult(false) when it fails to show. When skipShow is false, it closes
 * the ConnectionUtils ad-show bracket opened in InterstitialAd.show. On dismissal it releases the
 * used ad, so isLoaded then reports false.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.jvm.internal.Intrinsics;

import mediation.AdListenerInterface.AdCallback;
import mediation.BannerAdHandler.BaseAdCallback;

import admodel.AdInfo;

import android.app.Activity;

import app.helper.AppHelper;

import logging.AppLogger;

import network.ConnectionUtils;

public final class InterstitialShowCallback extends FullScreenContentCallback {
   public final InterstitialAd request;
   public final Activity activity;
   /**
    * Per-show result listener. It may be null, and the fail and shown handlers check for that.
    */
   public final BaseAdCallback callback;

   public InterstitialShowCallback(InterstitialAd request, Activity activity, BaseAdCallback callback) {
      this.request = request;
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final void onAdClicked() {
      super.onAdClicked();
      InterstitialAd request = this.request;
      AdCallback callback = request.callback;
      if (callback == null) {
         Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
         throw null;
      }

      // A click is forwarded as onAdLoaded with an AdInfo carrying the handler's adKey.
      callback.onAdLoaded(this.activity, new AdInfo(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), request.adKey));
      AppLogger.getInstance().log(request.tag + AppHelper.decodeString("", ""));
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      InterstitialAd request = this.request;
      // This is the same skipShow test as in show, so endAdShow runs only when beginAdShow did.
      if (!request.skipShow) {
         ConnectionUtils.getInstance().endAdShow(this.activity);
      }

      AppLogger.getInstance().log("" + "");
      AdCallback callback = request.callback;
      if (callback == null) {
         Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
         throw null;
      }

      // The close is reported first. Then the content callback is detached and the ad cleared, so
      // the next show needs a fresh load.
      callback.onAdClosed(this.activity);
      com.google.android.gms.ads.interstitial.InterstitialAd interstitial = request.interstitial;
      if (interstitial != null) {
         interstitial.setFullScreenContentCallback(null);
      }

      request.interstitial = null;
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError error) {
      Intrinsics.checkNotNullParameter(error, AppHelper.decodeString("", ""));
      Object lock = this.request.lock;
      Intrinsics.checkNotNullExpressionValue(lock, AppHelper.decodeString("", ""));
      InterstitialAd request = this.request;
      Activity activity = this.activity;
      BaseAdCallback callback = this.callback;
      // Runs under the handler's lock, like the load callbacks. The ad is not cleared here, so
      // isLoaded can still report true afterwards.
      synchronized(lock) {
         if (!request.skipShow) {
            ConnectionUtils.getInstance().endAdShow(activity);
         }

         AppLogger.getInstance().log(AppHelper.decodeString("", "") + error.getMessage());
         if (callback != null) {
            callback.onResult(false);
         }

      }
   }

   @Override
   public final void onAdImpression() {
      super.onAdImpression();
      AppLogger.getInstance().log(this.request.tag + AppHelper.decodeString("", ""));
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      Object lock = this.request.lock;
      Intrinsics.checkNotNullExpressionValue(lock, AppHelper.decodeString("", ""));
      InterstitialAd request = this.request;
      BaseAdCallback callback = this.callback;
      // onResult(true) tells the caller the ad is on screen. The close arrives later through
      // onAdDismissedFullScreenContent.
      synchronized(lock) {
         AppLogger.getInstance().log(request.tag + AppHelper.decodeString("", ""));
         if (callback != null) {
            callback.onResult(true);
         }

      }
   }
}
