/*
 * Receives the consent result for a FullScreenAd load and posts an AdLoadTask on the UI thread
 * with the activity, ad object, listener and canLoad flag. Before posting, it passes the ad object
 * to i_2.f together with a string from AppHelper.xorDecrypt.
 */
package app.ads;

import android.app.Activity;

import ads.ExcludedMarker;
import ads2.BannerAdListener;
import mediation.AdListenerInterface;
import mj.i_2;

import app.helper.AppHelper;

public final class NativeCallback implements ExcludedMarker {
    public final Activity activity;
    public final FullScreenAd adObject;
    public final AdListenerInterface.AdCallback listener;

    @Override
    public final void onConsentResult(boolean canLoad) {
        String s = AppHelper.xorDecrypt("", "");
        FullScreenAd nativeBannerAdObject = this.adObject;
        i_2.f(nativeBannerAdObject, s);
        Activity activity = this.activity;
        AdListenerInterface.AdCallback listener = this.listener;
        // AdLoadTask receives canLoad unchanged, so it handles both the allowed and the refused
        // case.
        activity.runOnUiThread(new AdLoadTask(activity, nativeBannerAdObject, listener, canLoad));
    }

    /**
     * The BannerAdListener is kept as its AdCallback supertype, which is the type AdLoadTask is
     * given.
     */
    public NativeCallback(Activity activity, FullScreenAd nativeBannerAdObject, BannerAdListener nativeBannerAdListener) {
        this.activity = activity;
        this.adObject = nativeBannerAdObject;
        this.listener = nativeBannerAdListener;
    }
}
