/*
 * Adapts a full-screen interstitial from the Mobile Ads SDK to the mediation handler contract.
 * load checks its inputs, reads optional flags from the config's secondary Bundle, then calls
 * AdManager.checkConsent with an InitCallback, which leads to LoadAdTask making the request.
 * InterstitialLoadCallback2 stores the loaded ad in interstitial and stamps loadTime. show
 * attaches an InterstitialShowCallback and displays the stored ad, and isLoaded expires it after a
 * fixed age. The public fields are the state these helper classes read and write.
 */
package app.ads;

import mediation.AdListenerInterface;
import mediation.AdListenerInterface.AdCallback;
import mediation.BannerAdHandler;

import admodel.AdData;
import admodel.AdError;

import ads.AdManager;

import ads2.BannerAdListener;

import android.app.Activity;
import android.os.Bundle;

import mediation.BannerAdHandler.BaseAdCallback;
import admodel.AdConfig;
import app.helper.AppHelper;

import logging.AppLogger;

import network.ConnectionUtils;

public final class InterstitialAd extends BannerAdHandler {
   /**
    * Keys into the secondary Bundle for the force-show flag, the placement string and the
    * auto-reload flag, each read in load.
    */
   public static final String forceShowKey;
   public static final String adUnitKey;
   public static final String autoReloadKey;
   /**
    * The ad ready to show. It becomes null after a load failure, after dismissal, when isLoaded
    * finds it expired, and in destroy.
    */
   public com.google.android.gms.ads.interstitial.InterstitialAd interstitial;
   public AdCallback callback;
   public AdConfig bundle;
   public InterstitialLoadCallback2 loadCallback;
   public String placement;
   public boolean forceShow;
   public boolean autoReload;
   /**
    * Set by LoadAdTask. When it is false, show calls beginAdShow, and the dismiss and fail-to-show
    * callbacks call endAdShow.
    */
   public boolean skipShow;
   public final String tag;
   public String adKey;
   /**
    * Wall-clock milliseconds of the last successful load. It stays -1 until the first load, so
    * isLoaded reports false.
    */
   public long loadTime;

   static {
      forceShowKey = AppHelper.decodeString("", "");
      adUnitKey = AppHelper.decodeString("", "");
      autoReloadKey = AppHelper.decodeString("", "");
   }

   public InterstitialAd() {
      this.tag = AppHelper.decodeString("", "");
      this.adKey = "";
      this.loadTime = -1L;
   }

   @Override
   public final void load(Activity activity, AdData adData, AdCallback callback) {
      AppLogger logger = AppLogger.getInstance();
      String tag = this.tag;
      StringBuilder message = new StringBuilder();
      message.append(tag);
      message.append(AppHelper.decodeString("", ""));
      logger.log(message.toString());
      // A load starts only when activity, adData, its params and the callback are all non-null.
      // Any other input falls through to the failure branch below.
      if (activity != null && adData != null) {
         AdConfig params = adData.params;
         if (params != null && callback != null) {
            this.callback = callback;
            AppHelper.decodeString("", "");
            this.bundle = params;
            // The secondary slot is cast to Bundle. When it is absent, the flags keep their
            // earlier values: false and null on first use, or whatever a previous load read.
            Bundle extras = (Bundle)params.secondary;
            if (extras != null) {
               this.forceShow = extras.getBoolean(forceShowKey);
               this.placement = ((Bundle)this.bundle.secondary).getString(adUnitKey, "");
               this.autoReload = ((Bundle)this.bundle.secondary).getBoolean(autoReloadKey);
            }

            // forceShow also runs AdsBootstrap.initializeAds before the consent check.
            if (this.forceShow) {
               AdsBootstrap.initializeAds();
            }

            // autoReload is passed to the consent check. This method requests no ad itself; the
            // request goes on only through InitCallback.
            AdManager.checkConsent(activity, this.autoReload, new InitCallback(activity, this, (BannerAdListener)callback));
            return;
         }
      }

      // With no callback there is nowhere to report, so bad input throws. With a callback, the
      // failure goes to onAdFailed, which needs the callback to be a BannerAdListener or the cast
      // throws.
      if (callback == null) {
         throw new IllegalArgumentException(new StringBuilder(tag).append(AppHelper.decodeString("", "")).toString());
      } else {
         AdError error = new AdError(new StringBuilder(tag).append(AppHelper.decodeString("", "")).toString());
         ((BannerAdListener)callback).onAdFailed(activity, error);
      }
   }

   @Override
   public final void destroy(Activity activity) {
      try {
         com.google.android.gms.ads.interstitial.InterstitialAd ad = this.interstitial;
         if (ad != null) {
            // The content callback is detached first, so later show events no longer reach
            // InterstitialShowCallback once the ad is released.
            ad.setFullScreenContentCallback(null);
         }

         this.interstitial = null;
         this.loadCallback = null;
         AppLogger logger = AppLogger.getInstance();
         if (activity != null) {
            activity.getApplicationContext();
         }

         logger.log(this.tag + AppHelper.decodeString("", ""));
      } catch (Throwable error) {
         AppLogger logger = AppLogger.getInstance();
         if (activity != null) {
            activity.getApplicationContext();
         }

         logger.logError(error);
      }

   }

   @Override
   public final String getNetworkName() {
      String tag = this.tag;
      // The result is tag, then '@', then the slot id formatted from adKey. adKey is empty until
      // LoadAdTask sets it.
      String logId = AdListenerInterface.formatSlotId(this.adKey);
      StringBuilder identifier = new StringBuilder();
      identifier.append(tag);
      identifier.append('@');
      identifier.append(logId);
      return identifier.toString();
   }

   @Override
   public final boolean isLoaded() {
      // Example: an ad loaded at time t and checked at t+14,400,001 ms is past the limit, so it is
      // cleared and the method returns false. Before any load, loadTime is -1, so elapsed is about
      // the current epoch time and the result is also false.
      long elapsed = System.currentTimeMillis() - this.loadTime;
      // A loaded ad is dropped once it is older than four hours.
      if (elapsed > 14400000L) {
         this.interstitial = null;
         return false;
      } else {
         return this.interstitial != null;
      }
   }

   @Override
   public final void show(Activity activity, BaseAdCallback callback) {
      // A null activity throws. A missing or expired ad is not an error: the caller gets
      // onResult(false).
      if (activity == null) {
         throw new IllegalArgumentException(AppHelper.decodeString("", ""));
      } else {
         if (this.isLoaded()) {
            // The show callback is attached before show, so the displayed, failed and dismissed
            // events reach the caller's BaseAdCallback.
            InterstitialShowCallback showCallback = new InterstitialShowCallback(this, activity, callback);
            com.google.android.gms.ads.interstitial.InterstitialAd ad = this.interstitial;
            if (ad != null) {
               ad.setFullScreenContentCallback(showCallback);
            }

            // beginAdShow pairs with endAdShow in InterstitialShowCallback's dismiss and fail
            // handlers, which test the same skipShow flag.
            if (!this.skipShow) {
               ConnectionUtils.getInstance().beginAdShow(activity);
            }

            com.google.android.gms.ads.interstitial.InterstitialAd current = this.interstitial;
            if (current != null) {
               current.show(activity);
            }
         } else {
            callback.onResult(false);
         }

      }
   }
}
