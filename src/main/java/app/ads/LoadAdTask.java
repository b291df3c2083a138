package app.ads;

import adcore.AdListenerInterface.AdCallback;

import admodel.AdError;

import ads.AdManager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.faq.TaskDispatcher;
import app.helper.AppHelper;

import debug.DebugFlags;

import logging.AppLogger;

import util.ConnectionUtils;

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
      mj.i_2.f(request, message);
      boolean granted = this.consentGranted;
      Context context = this.activity;
      String tag = request.tag;
      if (granted) {
         TaskDispatcher params = request.bundle;
         if (params == null) {
            mj.i_2.l(AppHelper.decodeString("", ""));
            throw null;
         }

         Context appContext = context.getApplicationContext();
         if (request.forceShow) {
            AdManager.resetState();
         }

         try {
            String adUnitId = (String)params.primary;
            if (DebugFlags.enabled) {
               Log.e(AppHelper.decodeString("", ""), tag + AppHelper.decodeString("", "") + adUnitId);
            }

            mj.i_2.e(adUnitId, AppHelper.decodeString("", ""));
            request.adKey = adUnitId;
            k9.f.a_2 builder = new k9.f.a_2();
            request.loadCallback = new InterstitialLoadCallback2(request, appContext);
            boolean skipShow;
            if (!DebugFlags.isTestDevice(appContext) && !ConnectionUtils.isNetworkAvailable(appContext)) {
               skipShow = false;
            } else {
               skipShow = true;
            }

            request.skipShow = skipShow;
            AdManager.setDebugMode(skipShow);
            String adKey = request.adKey;
            k9.f adRequest = new k9.f(builder);
            InterstitialLoadCallback2 loadCallback = request.loadCallback;
            mj.i_2.c(loadCallback);
            m9.a_2.load(appContext, adKey, adRequest, loadCallback);
         } catch (Throwable error) {
            AdCallback callback = request.callback;
            if (callback == null) {
               mj.i_2.l(AppHelper.decodeString("", ""));
               throw null;
            }

            callback.onAdFailed(appContext, new AdError(androidx.activity.b_2.g(tag).append(AppHelper.decodeString("", "")).toString()));
            AppLogger.getInstance().logError(error);
         }
      } else {
         AdError error = new AdError(androidx.activity.b_2.g(tag).append(AppHelper.decodeString("", "")).toString());
         this.callback.onAdFailed(context, error);
      }

   }
}
