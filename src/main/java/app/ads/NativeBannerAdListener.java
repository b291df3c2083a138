/*
 * Forwards ad events for a NativeBannerAd to its stored AdCallback and logs them. A click is
 * reported as onAdLoaded with an AdInfo carrying adKey, an impression as onAdImpression, and a
 * load failure as onAdFailed with the error code and message. Loaded, opened and closed events are
 * only logged. Events that reach the callback throw if NativeBannerAd.load never stored one.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

import mediation.AdListenerInterface.AdCallback;

import admodel.AdError;
import admodel.AdInfo;

import android.content.Context;

import app.helper.AppHelper;

import logging.AppLogger;

public final class NativeBannerAdListener extends AdListener {
   /**
    * Context passed to every callback call.
    */
   public final Context context;
   public final NativeBannerAd loader;

   public NativeBannerAdListener(Context context, NativeBannerAd loader) {
      this.context = context;
      this.loader = loader;
   }

   @Override
   public final void onAdClicked() {
      super.onAdClicked();
      AppLogger logger = AppLogger.getInstance();
      NativeBannerAd ad = this.loader;
      StringBuilder message = new StringBuilder();
      message.append(ad.tag);
      message.append(AppHelper.decodeString("", ""));
      logger.log(message.toString());
      AdCallback callback = ad.callback;
      if (callback == null) {
         Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
         throw null;
      }

      // A click is reported as onAdLoaded, after the log line.
      callback.onAdLoaded(this.context, new AdInfo(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), ad.adKey));
   }

   @Override
   public final void onAdClosed() {
      super.onAdClosed();
      AppLogger logger = AppLogger.getInstance();
      StringBuilder message = new StringBuilder();
      message.append(this.loader.tag);
      message.append(AppHelper.decodeString("", ""));
      logger.log(message.toString());
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      Intrinsics.checkNotNullParameter(error, AppHelper.decodeString("", ""));
      super.onAdFailedToLoad(error);
      AppLogger logger = AppLogger.getInstance();
      NativeBannerAd ad = this.loader;
      String tag = ad.tag;
      String codeSeparator = AppHelper.decodeString("", "");
      // The code and message are read once and used in both the log line and the AdError text.
      int code = error.getCode();
      String messageSeparator = AppHelper.decodeString("", "");
      String errorMessage = error.getMessage();
      StringBuilder message = new StringBuilder();
      message.append(tag);
      message.append(codeSeparator);
      message.append(code);
      message.append(messageSeparator);
      message.append(errorMessage);
      logger.log(message.toString());
      AdCallback callback = ad.callback;
      // callback is set in NativeBannerAd.load. If it is null, the Kotlin uninitialized-property
      // exception is thrown.
      if (callback == null) {
         Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
         throw null;
      }

      callback.onAdFailed(this.context, new AdError(ad.tag + AppHelper.decodeString("", "") + code + AppHelper.decodeString("", "") + errorMessage));
   }

   @Override
   public final void onAdImpression() {
      super.onAdImpression();
      AdCallback callback = this.loader.callback;
      if (callback == null) {
         Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
         throw null;
      }

      // Impressions go to the callback without a log line, unlike the other events.
      callback.onAdImpression(this.context);
   }

   @Override
   public final void onAdLoaded() {
      // Only logged: for this listener, the loaded event never reaches the callback.
      super.onAdLoaded();
      AppLogger logger = AppLogger.getInstance();
      StringBuilder message = new StringBuilder();
      message.append(this.loader.tag);
      message.append(AppHelper.decodeString("", ""));
      logger.log(message.toString());
   }

   @Override
   public final void onAdOpened() {
      super.onAdOpened();
      AppLogger logger = AppLogger.getInstance();
      StringBuilder message = new StringBuilder();
      message.append(this.loader.tag);
      message.append(AppHelper.decodeString("", ""));
      logger.log(message.toString());
   }
}
