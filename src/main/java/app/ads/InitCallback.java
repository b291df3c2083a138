/*
 * Links the consent check to the interstitial request: when onConsentResult runs, it posts a
 * LoadAdTask to the activity's UI thread with the handler, the caller's callback and the consent
 * flag.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import mediation.AdListenerInterface.AdCallback;

import ads.ExcludedMarker;

import ads2.BannerAdListener;

import android.app.Activity;

import app.helper.AppHelper;

public final class InitCallback implements ExcludedMarker {
   public final Activity activity;
   public final InterstitialAd request;
   public final AdCallback callback;

   public InitCallback(Activity activity, InterstitialAd request, BannerAdListener callback) {
      this.activity = activity;
      this.request = request;
      this.callback = callback;
   }

   @Override
   public final void onConsentResult(boolean granted) {
      String message = AppHelper.decodeString("", "");
      InterstitialAd request = this.request;
      Intrinsics.checkNotNullParameter(request, message);
      Activity activity = this.activity;
      AdCallback callback = this.callback;
      // The granted flag goes with the task, and LoadAdTask uses it to choose between starting the
      // request and reporting a failure to this callback.
      activity.runOnUiThread(new LoadAdTask(activity, request, callback, granted));
   }
}
