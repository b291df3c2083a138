package ads3;

import android.app.Activity;
import android.content.Context;

import ads2.SequentialAdListener;

import adbase.AdListenerInterface;
import adbase.AdListenerInterface.AdCallback;
import adbase.SequentialAdHandler;

import adcore.AdLoadError;

import aderrors.ErrorInfo;

import adformats.FullscreenAd;

import admodel.AdData;
import admodel.AdError;
import admodel.AdInfo;

import app.faq.TaskDispatcher;
import app.helper.AppHelper;

import logging.AppLogger;

public final class FullscreenAdapter extends SequentialAdHandler {

  public TaskDispatcher serverParams;
  public FullscreenAd fullscreenAd;
  public String slotId;

  static {
    AppHelper.decodeString("", "");
  }

  @Override
  public void load(Activity activity, AdData adData, AdCallback adCallback) {
    androidx.activity.b_2.j("", "", AppLogger.getInstance());
    if (activity == null || adData == null || adData.params == null || adCallback == null) {
      if (adCallback == null) {
        throw new IllegalArgumentException(AppHelper.decodeString("", ""));
      }

      AdError adError = new AdError(AppHelper.decodeString("", ""));
      ((SequentialAdListener) adCallback).onAdFailed(activity, adError);
      return;
    } else {
      if (!AdapterRegistry.initialized) {
        AdapterRegistry.initialized = true;
      }

      this.serverParams = adData.params;
      Context applicationContext = activity.getApplicationContext();

      try {
        this.slotId = (String) this.serverParams.primary;

        this.fullscreenAd = new FullscreenAd(activity.getApplicationContext());

        this.fullscreenAd.setSlotId(Integer.parseInt(slotId));
        SequentialAdListener listener = (SequentialAdListener) adCallback;
        this.fullscreenAd.setListener(
            new FullscreenAd.Listener() {
              @Override
              public void onShown(FullscreenAd ad) {
                AdCallback l = (AdCallback) listener;
                if (l != null) {
                  l.onAdShown(
                      activity,
                      ad,
                      new AdInfo(
                          AppHelper.decodeString("", ""),
                          AppHelper.decodeString("", ""),
                          slotId));
                }

                androidx.activity.b_2.j("", "", AppLogger.getInstance());
              }

              @Override
              public void onLoaded() {
                AdCallback l = (AdCallback) listener;
                if (l != null) {
                  l.onAdLoaded(
                      applicationContext,
                      new AdInfo(
                          AppHelper.decodeString("", ""),
                          AppHelper.decodeString("", ""),
                          slotId));
                }

                androidx.activity.b_2.j("", "", AppLogger.getInstance());
              }

              @Override
              public void onError(ErrorInfo error) {
                AdCallback l = (AdCallback) listener;
                if (l != null) {
                  AdError adError =
                      new AdError(
                          AppHelper.decodeString("", "")
                              + ((AdLoadError) error).code
                              + AppHelper.decodeString("", "")
                              + ((AdLoadError) error).message);

                  l.onAdFailed(applicationContext, adError);
                }

                AppLogger.getInstance()
                    .logMessage(
                        AppHelper.decodeString("", "")
                            + ((AdLoadError) error).code
                            + AppHelper.decodeString("", "")
                            + ((AdLoadError) error).message);
              }

              @Override
              public void onClosed() {
                AdCallback l = (AdCallback) listener;
                if (l != null) {
                  l.onAdClosed(applicationContext);
                }

                androidx.activity.b_2.j("", "", AppLogger.getInstance());
              }
            });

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
      if (this.fullscreenAd != null) {
        this.fullscreenAd.setListener((FullscreenAd.Listener) null);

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
    return AppHelper.decodeString("", "") + AdListenerInterface.formatSlotId(this.slotId);
  }
}
