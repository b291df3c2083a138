/*
 * Turns a loaded native ad into a view that can be displayed, then reports it. onNativeAdLoaded
 * stores the ad on the provider and inflates provider.layoutId. It binds the headline, body, call
 * to action and icon into a NativeAdView and places that inside the root layout's LinearLayout.
 * The finished view goes to the load callback's onAdShown, and a paid-event listener is attached.
 * If the ad text is blank or building throws, the callback gets an AdError instead.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adconfig.AdError;
import adconfig.AdInfo;
import app.analytics.StringUtils;
import app.helper.AppHelper;
import k9.AdValue;
import k9.OnPaidEventListener;
import logging.AppLogger;
import mediation.AdListenerInterface.AdCallback;
import z9.NativeAd;
import z9.NativeAdView;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final NativeAdProvider provider;
    public final Context context;
    public final Activity activity;

    public NativeAdLoadedListener(final NativeAdProvider provider, final Context context, final Activity activity) {
        this.provider = provider;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(final NativeAd nativeAd) {
        provider.nativeAd = nativeAd;

        AppLogger.getInstance().log(AppHelper.decodeString("", ""));
        final NativeAdProvider provider = this.provider;
        // Layouts are inflated from the activity, while the NativeAdView itself is created on the
        // application context.
        final Context inflaterContext = activity;
        final int layoutId = provider.layoutId;
        final NativeAd loadedAd = provider.nativeAd;
        View adView;
        // NativeAdProvider.destroy is synchronized on the same provider, so building the view and
        // destroying the ad cannot run at the same time.
        synchronized (provider) {
            final Context applicationContext = inflaterContext.getApplicationContext();
            // adView stays null unless every step below succeeds, and that null is what selects
            // the failure branch further down.
            adView = null;
            try {
                View contentView = LayoutInflater.from(inflaterContext).inflate(layoutId, null);
                // Java appends a null headline or body as the text null, so a missing part alone
                // does not make this string empty.
                if (loadedAd != null && !StringUtils.isBlank(loadedAd.getHeadline() + " " + loadedAd.getBody())) {
                    NativeAdView nativeAdView = new NativeAdView(applicationContext);
                    nativeAdView.addView(contentView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Every id must exist in the inflated layout; a missing view makes the setText
                    // or cast calls below throw, and the catch leaves adView null.
                    nativeAdView.setHeadlineView(contentView.findViewById(R.id.ad_title_textview));
                    nativeAdView.setBodyView(contentView.findViewById(R.id.ad_describe_textview));
                    nativeAdView.setCallToActionView(contentView.findViewById(R.id.ad_action_button));
                    nativeAdView.setIconView(contentView.findViewById(R.id.ad_icon_imageview));
                    ((TextView) nativeAdView.getHeadlineView()).setText(loadedAd.getHeadline());
                    ((TextView) nativeAdView.getBodyView()).setText(loadedAd.getBody());
                    ((TextView) nativeAdView.getCallToActionView()).setText(loadedAd.getCallToAction());
                    NativeAd.Image icon = loadedAd.getIcon();
                    // Ads without an icon hide the image view rather than leaving it blank.
                    if (icon != null) {
                        ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
                    } else {
                        ((ImageView) nativeAdView.getIconView()).setVisibility(View.GONE);
                    }
                    // setNativeAd comes after every asset view is registered and filled.
                    nativeAdView.setNativeAd(loadedAd);
                    // The root layout must contain ad_native_banner_root_linearLayout; the
                    // NativeAdView becomes its child, and the root is what the callback receives.
                    View rootView = LayoutInflater.from(inflaterContext).inflate(provider.rootLayoutId, null);
                    ((LinearLayout) rootView.findViewById(R.id.ad_native_banner_root_linearLayout)).addView(nativeAdView);
                    adView = rootView;
                }
            } catch (Throwable error) {
                AppLogger.getInstance().logError(error);
            }
        }

        final AdCallback loadCallback = provider.loadCallback;
        // Without a load callback the built view is discarded and no paid listener is attached.
        if (loadCallback != null) {
            if (adView != null) {
                loadCallback.onAdShown(activity, adView, new AdInfo(AppHelper.decodeString("", ""),
                        AppHelper.decodeString("", ""), this.provider.adUnitId));

                final NativeAd savedNativeAd = this.provider.nativeAd;
                if (savedNativeAd != null) {
                    savedNativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public final void onPaidEvent(AdValue adValue) {
                            // provider.nativeAd and provider.adPlacement are read when the event
                            // fires, not when the listener is created.
                            AdManager.reportPaidEvent(context, adValue, provider.adUnitId,
                                    provider.nativeAd.getResponseInfo() != null ? provider.nativeAd.getResponseInfo().a() : "",
                                    AppHelper.decodeString("", ""),
                                    provider.adPlacement);
                        }
                    });
                }

            } else {
                // Reached when the ad text was blank or building the view threw.
                AdError e = new AdError(AppHelper.decodeString("", ""));
                loadCallback.onAdFailed(context, e);
            }
        }
    }
}
