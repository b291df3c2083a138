/*
 * Loads a myTarget NativeBannerAd for a numeric slot id. When the SDK reports the ad shown, it
 * builds an Android view around the banner's title, description, call-to-action text and an icon,
 * then hands that view to the caller's SequentialAdListener. A Bundle in the secondary server
 * parameter may override the layout resources and layout mode. The view build and destroy both
 * take the adapter lock, so a banner is not built from an ad that destroy is clearing at that
 * moment.
 */
package ads3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads2.SequentialAdListener;

import mediation.AdListenerInterface;
import mediation.AdListenerInterface.AdCallback;
import mediation.SequentialAdHandler;


import com.my.target.common.models.IAdLoadingError;

import admodel.AdData;
import admodel.AdError;
import admodel.AdInfo;

import com.my.target.nativeads.views.IconAdView;

import app.analytics.StringUtils;
import admodel.AdConfig;
import app.helper.AppHelper;

import logging.AppLogger;

import com.my.target.nativeads.NativeBannerAd;

import com.my.target.nativeads.banners.NativeBanner;

import java.util.ArrayList;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class NativeBannerAdapter extends SequentialAdHandler {
  public NativeBannerAd nativeAd;
  public AdConfig serverParams;
  /**
   * Bundle keys for the overrides, assigned in the static block at the end of the class.
   */
  public static final String bannerLayoutKey;
  public static final String rootLayoutKey;
  public static final String layoutModeKey;
  public String slotId;

  /**
   * Defaults used when no Bundle is given; a Bundle without a given key falls back to the same
   * values. Values read by an earlier load stay in place if a later load has no Bundle.
   */
  public int layoutMode = 0;
  public int bannerLayoutId = R.layout.ad_native_banner;
  public int rootLayoutId = R.layout.ad_native_banner_root;

  public NativeBannerAdapter() {
  }

  /**
   * Detaches the listener and drops the reference under the adapter lock. onShown's build block
   * takes the same lock, so it finds either the ad or null.
   */
  @Override
  public synchronized void destroy(Activity activity) {
    try {
      if (this.nativeAd != null) {
        this.nativeAd.setListener(null);
        this.nativeAd = null;
      }
    } catch (Throwable t) {
      AppLogger.getInstance().logException(t);
    }
  }

  @Override
  public void load(Activity activity, AdData adData, AdCallback adCallback) {
    AppLogger.getInstance().log("" + "");
    // A null callback throws IllegalArgumentException; any other missing input fails through the
    // callback.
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

      try {
        this.serverParams = adData.params;
        // When present, secondary must be a Bundle; any other type throws into the catch and fails
        // the load.
        if (this.serverParams.secondary != null) {
          this.bannerLayoutId =
              ((Bundle) this.serverParams.secondary).getInt(bannerLayoutKey, R.layout.ad_native_banner);

          this.layoutMode =
              ((Bundle) this.serverParams.secondary).getInt(layoutModeKey, 0);

          this.rootLayoutId =
              ((Bundle) this.serverParams.secondary).getInt(rootLayoutKey, R.layout.ad_native_banner_root);
        }

        this.slotId = (String) this.serverParams.primary;

        int slotId = Integer.parseInt((String) this.serverParams.primary);
        Context applicationContext = activity.getApplicationContext();
        this.nativeAd = new NativeBannerAd(slotId, applicationContext);

        // The cache policy and layout mode are handed to the SDK before loading starts.
        this.nativeAd.setCachePolicy(1);
        this.nativeAd.layoutMode = this.layoutMode;
        SequentialAdListener sequentialListener = (SequentialAdListener) adCallback;
        this.nativeAd.setListener(new NativeBannerAd.Listener() {
          @Override
          public void onLoaded() {
            AppLogger.getInstance()
                .logMessage(AppHelper.decodeString("", ""));
            AdCallback l = (AdCallback) sequentialListener;
            if (l != null) {
              l.onAdLoaded(activity, new AdInfo(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), NativeBannerAdapter.this.slotId));
            }
          }

          @Override
          public void onShown(NativeBanner data) {
            View adContainer;
            synchronized (NativeBannerAdapter.this) {
              adContainer = null;
              if (NativeBannerAdapter.this.nativeAd != null) {
                try {
                  NativeBanner bannerData = NativeBannerAdapter.this.nativeAd.getBanner();
                  // Title and description are joined before the check, so one non-empty part is
                  // enough: title "" and description "x" give "x", which passes.
                  if (!StringUtils.isNullOrEmpty(bannerData.getTitle() + bannerData.getDescription())) {
                    // Inflated with no parent, so the layout's root parameters apply only once it
                    // is added to the container below.
                    View root = LayoutInflater.from(activity).inflate(NativeBannerAdapter.this.bannerLayoutId, null);

                    TextView adTitleTextView = root.findViewById(R.id.ad_title_textview);

                    TextView adDescribeTextView = root.findViewById(R.id.ad_describe_textview);

                    Button adActionButton = root.findViewById(R.id.ad_action_button);

                    ImageView adIconImageView = root.findViewById(R.id.ad_icon_imageview);
                    // The static icon image is hidden, and the SDK's IconAdView is placed in the
                    // container beside it.
                    adIconImageView.setVisibility(View.GONE);

                    LinearLayout adIconContainer = root.findViewById(R.id.ad_icon_container);
                    adIconContainer.setVisibility(View.VISIBLE);

                    adTitleTextView.setText(bannerData.getTitle());
                    adDescribeTextView.setText(bannerData.getDescription());
                    adActionButton.setText(bannerData.getCtaText());

                    IconAdView adIconView = new IconAdView(activity);
                    // The icon is square, sized from a dimension resource converted to pixels.
                    int iconSize = activity.getResources().getDimensionPixelSize(R.dimen.ad_native_banner_icon_size);
                    adIconContainer.addView((View) adIconView, new LinearLayout.LayoutParams(iconSize, iconSize));

                    // These four views are passed to the SDK as the clickable parts of root.
                    ArrayList<View> listener = new ArrayList<>();
                    listener.add(adTitleTextView);
                    listener.add(adDescribeTextView);
                    listener.add(adActionButton);
                    listener.add(adIconView);

                    NativeBannerAdapter.this.nativeAd.registerViewForInteraction(root, listener);

                    // Wraps the banner in the outer root layout, whose inner LinearLayout receives
                    // it.
                    adContainer = LayoutInflater.from(activity).inflate(NativeBannerAdapter.this.rootLayoutId, null);

                    LinearLayout rootContainer = adContainer.findViewById(R.id.ad_native_banner_root_linearLayout);

                    rootContainer.addView(root);
                  }
                } catch (Throwable t) {
                  AppLogger.getInstance().logException(t);
                }
              }
            }

            AdCallback l = (AdCallback) sequentialListener;
            if (l != null) {
              if (adContainer != null) {
                l.onAdShown(activity, adContainer, new AdInfo(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), NativeBannerAdapter.this.slotId));
                AppLogger.getInstance().log("" + "");
              } else {
                l.onAdFailed(activity, new AdError(AppHelper.decodeString("", "")));
              }
            }

          }

          @Override
          public void onError(IAdLoadingError error) {
            AdCallback l = (AdCallback) sequentialListener;
            if (l != null) {
              AdError adError = new AdError(AppHelper.decodeString("", "") + error.getCode() + AppHelper.decodeString("", "") + error.getMessage());
              l.onAdFailed(activity, adError);
            }
            AppLogger.getInstance().logMessage(AppHelper.decodeString("", "") + error.getCode() + AppHelper.decodeString("", "") + error.getMessage());

          }

          @Override
          public void onClosed() {
            AppLogger.getInstance()
                .logMessage(AppHelper.decodeString("", ""));
            AdCallback l = (AdCallback) sequentialListener;
            if (l != null) {
              l.onAdClosed(activity);
            }

          }
        });
        // Loading is asynchronous; results arrive through the listener above.
        this.nativeAd.load();
      } catch (Throwable t) {
        AdError adError = new AdError(AppHelper.decodeString("", ""));
        ((SequentialAdListener) adCallback).onAdFailed(activity, adError);
        AppLogger.getInstance().logException(t);
      }

    }
  }

  @Override
  public String getNetworkName() {
    // Before any accepted load the slot id is null, and formatSlotId receives it as is.
    return AppHelper.decodeString("", "") + AdListenerInterface.formatSlotId(this.slotId);
  }

  static {
    AppHelper.decodeString("", "");
    // Keys are assigned at class initialization, before any instance can read them.
    bannerLayoutKey = AppHelper.decodeString("", "");
    rootLayoutKey = AppHelper.decodeString("", "");
    layoutModeKey = AppHelper.decodeString("", "");
  }
}
