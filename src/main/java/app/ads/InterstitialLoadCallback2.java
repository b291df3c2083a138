package app.ads;

import adcore.AdListenerInterface.AdCallback;

import admodel.AdError;
import admodel.AdInfo;

import android.content.Context;

import app.dispatch.DelayedPaidEventListener;
import app.helper.AppHelper;

import logging.AppLogger;

public final class InterstitialLoadCallback2 extends m9.a_2.a_3 {
   public final InterstitialAd request;
   public final Context context;

   public InterstitialLoadCallback2(InterstitialAd request, Context context) {
      this.request = request;
      this.context = context;
   }

   @Override
   public final void onAdFailedToLoad(k9.m_2 error) {
      mj.i_2.f(error, AppHelper.decodeString("", ""));
      Object lock = this.request.lock;
      mj.i_2.e(lock, AppHelper.decodeString("", ""));
      InterstitialAd request = this.request;
      Context context = this.context;
      synchronized(lock) {
         request.interstitial = null;
         AdCallback callback = request.callback;
         if (callback == null) {
            mj.i_2.l(AppHelper.decodeString("", ""));
            throw null;
         }

         callback.onAdFailed(context, new AdError(request.tag + AppHelper.decodeString("", "") + error.b));
         AppLogger logger = AppLogger.getInstance();
         String message = request.tag + AppHelper.decodeString("", "") + error.b;
         logger.log(message);
      }

   }

   @Override
   public final void onAdLoaded(Object loaded) {
      m9.a_2 ad = (m9.a_2)loaded;
      mj.i_2.f(ad, AppHelper.decodeString("", ""));
      Object lock = this.request.lock;
      mj.i_2.e(lock, AppHelper.decodeString("", ""));
      InterstitialAd request = this.request;
      Context context = this.context;
      synchronized(lock) {
         request.interstitial = ad;
         request.loadTime = System.currentTimeMillis();
         AdCallback callback = request.callback;
         if (callback == null) {
            mj.i_2.l(AppHelper.decodeString("", ""));
            throw null;
         }

         callback.onAdShown(context, null, new AdInfo(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), request.adKey));
         m9.a_2 interstitial = request.interstitial;
         if (interstitial != null) {
            interstitial.setOnPaidEventListener(new DelayedPaidEventListener(7, context, request));
         }

         AppLogger logger = AppLogger.getInstance();
         String message = request.tag + AppHelper.decodeString("", "");
         logger.log(message);
      }

   }
}
