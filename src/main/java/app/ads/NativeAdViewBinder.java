/*
 * Handles a native ad delivered by the Google Mobile Ads SDK for a NativeBannerAd slot. It stores
 * the ad on the slot and builds a NativeAdView from the slot's layout resource, filling the
 * headline, body, call-to-action and icon views. It wraps that view in the slot's root layout,
 * then reports through the slot's callback either onAdShown with the root view or onAdFailed. A
 * successful report also attaches a paid-event listener.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mediation.AdListenerInterface.AdCallback;
import app.analytics.StringUtils;
import app.helper.AppHelper;
import app.dispatch.DelayedPaidEventListener;
import logging.AppLogger;
import admodel.AdError;
import admodel.AdInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import kotlin.jvm.internal.Intrinsics;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class NativeAdViewBinder implements NativeAd.OnNativeAdLoadedListener {
    public final Context context;
    public final NativeBannerAd nativeAdSlot;
    public final Activity activity;

    public NativeAdViewBinder(NativeBannerAd nativeBannerAd, Context context, Activity activity) {
        this.nativeAdSlot = nativeBannerAd;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeBannerAd nativeBannerAd = this.nativeAdSlot;
        Context context = this.context;
        // The activity is used to inflate layouts; the plain context field goes to the failure
        // report and the paid-event listener.
        Context activityContext = this.activity;
        Intrinsics.checkNotNullParameter(nativeBannerAd, AppHelper.decodeString("", ""));
        Intrinsics.checkNotNullParameter(activityContext, AppHelper.decodeString("", ""));
        AppHelper.decodeString("", "");
        // The ad is kept on the slot even when no view can be built from it.
        nativeBannerAd.nativeAd = nativeAd;
        AppLogger.getInstance().getClass();
        AppLogger.log(nativeBannerAd.tag + AppHelper.decodeString("", ""));
        int layoutRes = nativeBannerAd.layout;
        NativeAd loadedAd = nativeBannerAd.nativeAd;
        // Stays null when the ad has no text or its view could not be built
        View view = null;
        // Building holds the slot's monitor, so it does not interleave with other code that locks
        // the same slot.
        synchronized (nativeBannerAd) {
            Context applicationContext = activityContext.getApplicationContext();
            try {
                View inflate = LayoutInflater.from(activityContext).inflate(layoutRes, null);
                // A view is built only when the ad exists and its headline and body, joined by a
                // space, are not blank according to StringUtils.isBlank; otherwise view stays null
                // and a failure is reported.
                if (loadedAd != null && !StringUtils.isBlank(loadedAd.getHeadline() + " " + loadedAd.getBody())) {
                    NativeAdView nativeAdView = new NativeAdView(applicationContext);
                    // Width matches the parent and height wraps the content.
                    nativeAdView.addView(inflate, new ViewGroup.LayoutParams(-1, -2));
                    // The layout needs text views for title, body and action and an image view for
                    // the icon under these ids; a missing view fails the not-null check and a
                    // wrong type fails the cast, both ending in the catch below.
                    nativeAdView.setHeadlineView(inflate.findViewById(R.id.ad_title_textview));
                    nativeAdView.setBodyView(inflate.findViewById(R.id.ad_describe_textview));
                    nativeAdView.setCallToActionView(inflate.findViewById(R.id.ad_action_button));
                    nativeAdView.setIconView(inflate.findViewById(R.id.ad_icon_imageview));
                    View headlineView = nativeAdView.getHeadlineView();
                    Intrinsics.checkNotNull(headlineView, AppHelper.decodeString("", ""));
                    ((TextView) headlineView).setText(loadedAd.getHeadline());
                    View bodyView = nativeAdView.getBodyView();
                    Intrinsics.checkNotNull(bodyView, AppHelper.decodeString("", ""));
                    ((TextView) bodyView).setText(loadedAd.getBody());
                    View callToActionView = nativeAdView.getCallToActionView();
                    Intrinsics.checkNotNull(callToActionView, AppHelper.decodeString("", ""));
                    ((TextView) callToActionView).setText(loadedAd.getCallToAction());
                    NativeAd.Image nativeAdImage = loadedAd.getIcon();
                    if (nativeAdImage != null) {
                        View iconView = nativeAdView.getIconView();
                        Intrinsics.checkNotNull(iconView, AppHelper.decodeString("", ""));
                        ((ImageView) iconView).setImageDrawable(nativeAdImage.getDrawable());
                    } else {
                        // Without an icon the icon view is set to GONE so it takes no space.
                        View hiddenIconView = nativeAdView.getIconView();
                        Intrinsics.checkNotNull(hiddenIconView, AppHelper.decodeString("", ""));
                        ((ImageView) hiddenIconView).setVisibility(8);
                    }
                    // Called after the asset views are assigned, so those views are linked to this
                    // ad.
                    nativeAdView.setNativeAd(loadedAd);
                    LayoutInflater from = LayoutInflater.from(activityContext);
                    int rootLayoutRes = nativeBannerAd.layoutRoot;
                    View rootView = from.inflate(rootLayoutRes, null);
                    Intrinsics.checkNotNullExpressionValue(rootView, AppHelper.decodeString("", ""));
                    // The root layout must contain this LinearLayout; the ad view goes into it and
                    // the whole root becomes the view passed to onAdShown.
                    View findViewById = rootView.findViewById(R.id.ad_native_banner_root_linearLayout);
                    Intrinsics.checkNotNull(findViewById, AppHelper.decodeString("", ""));
                    ((LinearLayout) findViewById).addView(nativeAdView);
                    view = rootView;
                }
            } catch (Throwable throwable) {
                AppLogger.getInstance().getClass();
                AppLogger.logError(throwable);
            }
        }
        // Reporting needs a callback already stored on the slot, or this throws even after a view
        // was built.
        AdCallback adCallback = nativeBannerAd.callback;
        if (adCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
        }
        String tag = nativeBannerAd.tag;
        if (view != null) {
            adCallback.onAdShown(activityContext, view, new AdInfo(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), nativeBannerAd.adKey));
            // Paid events are only listened to on ads that were reported as shown.
            NativeAd shownAd = nativeBannerAd.nativeAd;
            if (shownAd != null) {
                shownAd.setOnPaidEventListener(new DelayedPaidEventListener(4, context, nativeBannerAd));
            }
        } else {
            adCallback.onAdFailed(context, new AdError(tag + AppHelper.decodeString("", "")));
        }
    }
}
