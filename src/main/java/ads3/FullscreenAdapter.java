/*
 * Adapts a myTarget MyTargetView to the SequentialAdHandler contract. load checks its inputs,
 * reads the slot id from the server parameters, builds the view with a listener and starts
 * loading. The listener relays shown, loaded, error and closed events to the caller's callback,
 * which is cast to SequentialAdListener. destroy detaches that listener and releases the view.
 * getNetworkName appends the slot id kept from the last load.
 */
package ads3;

import android.app.Activity;
import android.content.Context;

import ads2.SequentialAdListener;

import mediation.AdListenerInterface;
import mediation.AdListenerInterface.AdCallback;
import mediation.SequentialAdHandler;


import com.my.target.common.models.IAdLoadingError;

import com.my.target.ads.MyTargetView;

import admodel.AdData;
import admodel.AdError;
import admodel.AdInfo;

import admodel.AdConfig;
import app.helper.AppHelper;

import logging.AppLogger;

public final class FullscreenAdapter extends SequentialAdHandler {

  /**
   * Parameters from the last accepted load; their primary value holds the slot id as a string.
   */
  public AdConfig serverParams;
  public MyTargetView fullscreenAd;
  public String slotId;

  static {
    AppHelper.decodeString("", "");
  }

  @Override
  public void load(Activity activity, AdData adData, AdCallback adCallback) {
    AppLogger.getInstance().log("" + "");
    // A null callback cannot be told of a failure, so it raises IllegalArgumentException. Any
    // other missing input fails the load through the callback and returns without touching the
    // fields.
    if (activity == null || adData == null || adData.params == null || adCallback == null) {
      if (adCallback == null) {
        throw new IllegalArgumentException(AppHelper.decodeString("", ""));
      }

      AdError adError = new AdError(AppHelper.decodeString("", ""));
      ((SequentialAdListener) adCallback).onAdFailed(activity, adError);
      return;
    } else {
      // Only the first accepted load of any adapter changes this shared flag; later loads leave it
      // true.
      if (!AdapterRegistry.initialized) {
        AdapterRegistry.initialized = true;
      }

      this.serverParams = adData.params;
      // Taken before the try block so the catch below can report failures against the same
      // context.
      Context applicationContext = activity.getApplicationContext();

      try {
        // Primary must be a numeric string. A null or non-numeric value makes parseInt throw, and
        // a non-String value makes the cast throw; both end in the catch as a failed load.
        this.slotId = (String) this.serverParams.primary;

        this.fullscreenAd = new MyTargetView(activity.getApplicationContext());

        this.fullscreenAd.setSlotId(Integer.parseInt(slotId));
        // Cast once here and captured by every relay in the listener below.
        SequentialAdListener listener = (SequentialAdListener) adCallback;
        this.fullscreenAd.setListener(
            new MyTargetView.Listener() {
              @Override
              public void onShown(MyTargetView ad) {
                AdCallback l = (AdCallback) listener;
                if (l != null) {
                  // Shown passes the SDK's view along, so the caller receives the rendered ad.
                  l.onAdShown(
                      activity,
                      ad,
                      new AdInfo(
                          AppHelper.decodeString("", ""),
                          AppHelper.decodeString("", ""),
                          slotId));
                }

                AppLogger.getInstance().log("" + "");
              }

              @Override
              public void onLoaded() {
                AdCallback l = (AdCallback) listener;
                if (l != null) {
                  // Loaded reports against the application context captured earlier, not the
                  // activity.
                  l.onAdLoaded(
                      applicationContext,
                      new AdInfo(
                          AppHelper.decodeString("", ""),
                          AppHelper.decodeString("", ""),
                          slotId));
                }

                AppLogger.getInstance().log("" + "");
              }

              @Override
              public void onError(IAdLoadingError error) {
                AdCallback l = (AdCallback) listener;
                if (l != null) {
                  // The failure text joins two fixed strings with the SDK's error code and
                  // message, and the same text is logged below.
                  AdError adError =
                      new AdError(
                          AppHelper.decodeString("", "")
                              + error.getCode()
                              + AppHelper.decodeString("", "")
                              + error.getMessage());

                  l.onAdFailed(applicationContext, adError);
                }

                AppLogger.getInstance()
                    .logMessage(
                        AppHelper.decodeString("", "")
                            + error.getCode()
                            + AppHelper.decodeString("", "")
                            + error.getMessage());
              }

              @Override
              public void onClosed() {
                AdCallback l = (AdCallback) listener;
                if (l != null) {
                  l.onAdClosed(applicationContext);
                }

                AppLogger.getInstance().log("" + "");
              }
            });

        // Loading is asynchronous; the outcome arrives only through the listener set above.
        this.fullscreenAd.load();
      } catch (Throwable t) {
        AdError adError = new AdError(AppHelper.decodeString("", ""));
        ((SequentialAdListener) adCallback).onAdFailed(applicationContext, adError);
        AppLogger.getInstance().logException(t);
      }
    }
  }

  @Override
  public void destroy(Activity activity) {
    try {
      // The listener is cleared before destroy so no later SDK event reaches the callback. The
      // field is nulled so a second destroy skips this block.
      if (this.fullscreenAd != null) {
        this.fullscreenAd.setListener((MyTargetView.Listener) null);

        this.fullscreenAd.destroy();
        this.fullscreenAd = null;
      }

      activity.getApplicationContext();
      AppLogger.getInstance()
          .logMessage(AppHelper.decodeString("", ""));
    } catch (Throwable t) {
      activity.getApplicationContext();
      AppLogger.getInstance().logException(t);
    }
  }

  @Override
  public String getNetworkName() {
    // Before any accepted load the slot id is null, and formatSlotId receives it as is.
    return AppHelper.decodeString("", "") + AdListenerInterface.formatSlotId(this.slotId);
  }
}
