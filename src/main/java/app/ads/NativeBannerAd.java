/*
 * Mediation handler for a native banner ad. load checks its inputs, stores the callback and
 * config, and reads optional settings from the config's secondary Bundle: count, layout resources,
 * placement and two flags. It then calls AdManager.checkConsent with a DispatchCallback built from
 * this handler. NativeBannerAdListener reads tag, callback and adKey from here, and destroy
 * releases the native ad while holding the handler's monitor.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import mediation.AdListenerInterface;
import mediation.AdListenerInterface.AdCallback;
import mediation.SequentialAdHandler;

import admodel.AdData;
import admodel.AdError;

import ads.AdManager;

import ads2.SequentialAdListener;

import android.app.Activity;
import android.os.Bundle;

import admodel.AdConfig;
import app.helper.AppHelper;

import logging.AppLogger;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class NativeBannerAd extends SequentialAdHandler {
   /**
    * Keys into the secondary Bundle, each read once per load.
    */
   public static final String adCountKey;
   public static final String layoutResKey;
   public static final String layoutRootResKey;
   public static final String showLoadingKey;
   public static final String placementKey;
   public static final String reloadKey;
   public AdCallback callback;
   public AdConfig bundle;
   /**
    * Released and cleared by destroy.
    */
   public NativeAd nativeAd;
   /**
    * Read from reloadKey and passed to the consent check.
    */
   public boolean loadingEnabled;
   /**
    * Read from showLoadingKey. When it is true, load calls AdsBootstrap.initializeAds first.
    */
   public boolean collapsible;
   public String placement;
   public final String tag;
   public int adCount;
   public String adKey;
   public int layout;
   public int layoutRoot;

   static {
      adCountKey = AppHelper.decodeString("", "");
      layoutResKey = AppHelper.decodeString("", "");
      layoutRootResKey = AppHelper.decodeString("", "");
      showLoadingKey = AppHelper.decodeString("", "");
      placementKey = AppHelper.decodeString("", "");
      reloadKey = AppHelper.decodeString("", "");
   }

   public NativeBannerAd() {
      this.tag = AppHelper.decodeString("", "");
      // Defaults used until a Bundle provides values: one ad and the standard native banner
      // layouts.
      this.adCount = 1;
      this.adKey = "";
      this.layout = R.layout.ad_native_banner;
      this.layoutRoot = R.layout.ad_native_banner_root;
   }

   @Override
   public final void load(Activity activity, AdData adData, AdCallback callback) {
      AppLogger logger = AppLogger.getInstance();
      String tag = this.tag;
      StringBuilder message = new StringBuilder();
      message.append(tag);
      message.append(AppHelper.decodeString("", ""));
      logger.log(message.toString());
      if (activity != null && adData != null) {
         AdConfig params = adData.params;
         if (params != null && callback != null) {
            this.callback = callback;
            AppHelper.decodeString("", "");
            this.bundle = params;
            Bundle extras = (Bundle)params.secondary;
            if (extras != null) {
               this.collapsible = extras.getBoolean(showLoadingKey);
               // Missing keys fall back to those defaults; for example, no adCountKey gives 1. A
               // missing placement becomes an empty string.
               this.adCount = ((Bundle)this.bundle.secondary).getInt(adCountKey, 1);
               this.layout = ((Bundle)this.bundle.secondary).getInt(layoutResKey, R.layout.ad_native_banner);
               this.layoutRoot = ((Bundle)this.bundle.secondary).getInt(layoutRootResKey, R.layout.ad_native_banner_root);
               this.placement = ((Bundle)this.bundle.secondary).getString(placementKey, "");
               this.loadingEnabled = ((Bundle)this.bundle.secondary).getBoolean(reloadKey);
            }

            if (this.collapsible) {
               AdsBootstrap.initializeAds();
            }

            // load ends here. The request goes on only through the DispatchCallback.
            AdManager.checkConsent(activity, this.loadingEnabled, new DispatchCallback(activity, this, (SequentialAdListener)callback, 1));
            return;
         }
      }

      // With no callback, bad input throws. Otherwise the failure goes to onAdFailed, which needs
      // the callback to be a SequentialAdListener.
      if (callback == null) {
         throw new IllegalArgumentException(new StringBuilder(tag).append(AppHelper.decodeString("", "")).toString());
      } else {
         AdError error = new AdError(new StringBuilder(tag).append(AppHelper.decodeString("", "")).toString());
         ((SequentialAdListener)callback).onAdFailed(activity, error);
      }
   }

   @Override
   public final synchronized void destroy(Activity activity) {
      try {
         NativeAd ad = this.nativeAd;
         if (ad != null) {
            ad.destroy();
         }

         this.nativeAd = null;
      } catch (Throwable error) {
         AppLogger.getInstance().logError(error);
      }

   }

   @Override
   public final String getNetworkName() {
      // The result is tag, then '@', then the slot id formatted from adKey.
      String tag = this.tag;
      String logId = AdListenerInterface.formatSlotId(this.adKey);
      StringBuilder identifier = new StringBuilder();
      identifier.append(tag);
      identifier.append('@');
      identifier.append(logId);
      return identifier.toString();
   }

}
