package app.ads;

import adcore.AdListenerInterface.AdCallback;
import adcore.BannerAdHandler.BaseAdCallback;

import admodel.AdInfo;

import android.app.Activity;

import app.dispatch.AdResultCallback;
import app.helper.AppHelper;

import logging.AppLogger;

import util.ConnectionUtils;

public final class InterstitialShowCallback extends k9.l_2 {
   public final InterstitialAd request;
   public final Activity activity;
   public final BaseAdCallback callback;

   public InterstitialShowCallback(InterstitialAd request, Activity activity, AdResultCallback callback) {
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
         mj.i_2.l(AppHelper.decodeString("", ""));
         throw null;
      }

      callback.onAdClicked(this.activity, new AdInfo(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), request.adKey));
      AppLogger.getInstance().log(request.tag + AppHelper.decodeString("", ""));
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      InterstitialAd request = this.request;
      if (!request.skipShow) {
         ConnectionUtils.getInstance().endAdShow(this.activity);
      }

      androidx.activity.b_2.j("", "", AppLogger.getInstance());
      AdCallback callback = request.callback;
      if (callback == null) {
         mj.i_2.l(AppHelper.decodeString("", ""));
         throw null;
      }

      callback.onAdClosed(this.activity);
      m9.a_2 interstitial = request.interstitial;
      if (interstitial != null) {
         interstitial.setFullScreenContentCallback(null);
      }

      request.interstitial = null;
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(k9.a_2 error) {
      mj.i_2.f(error, AppHelper.decodeString("", ""));
      Object lock = this.request.lock;
      mj.i_2.e(lock, AppHelper.decodeString("", ""));
      InterstitialAd request = this.request;
      Activity activity = this.activity;
      BaseAdCallback callback = this.callback;
      synchronized(lock) {
         if (!request.skipShow) {
            ConnectionUtils.getInstance().endAdShow(activity);
         }

         AppLogger.getInstance().log(AppHelper.decodeString("", "") + error.b);
         if (callback != null) {
            ((AdResultCallback)callback).onResult(false);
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
      mj.i_2.e(lock, AppHelper.decodeString("", ""));
      InterstitialAd request = this.request;
      BaseAdCallback callback = this.callback;
      synchronized(lock) {
         AppLogger.getInstance().log(request.tag + AppHelper.decodeString("", ""));
         if (callback != null) {
            ((AdResultCallback)callback).onResult(true);
         }

      }
   }
}
