/*
 * Holds the fully qualified class names of the banner, native and interstitial adapter classes,
 * taken from their Class objects once at class initialization. It also has a helper that rewrites
 * the Mobile Ads SDK's global request configuration. BannerAdapter.load calls that helper when its
 * test flag is set, before consent is checked and before any ad request is built.
 */
package app.ads;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.MobileAds;

import app.helper.AppHelper;

public final class AdsBootstrap {
    public static final String BANNER_ADAPTER_CLASS_NAME;
    public static final String NATIVE_ADAPTER_CLASS_NAME;
    public static final String INTERSTITIAL_CLASS_NAME;

    // Fully qualified class names of the ad adapters.
    static {
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        // The names come from Class.getName, so they follow any rename or package move of the
        // adapter classes without a second place to update.
        String name = BannerAdapter.class.getName();
        AppHelper.decodeString("", "");
        BANNER_ADAPTER_CLASS_NAME = name;
        String name1 = NativeBannerAd.class.getName();
        AppHelper.decodeString("", "");
        NATIVE_ADAPTER_CLASS_NAME = name1;
        String name3 = InterstitialAd.class.getName();
        AppHelper.decodeString("", "");
        INTERSTITIAL_CLASS_NAME = name3;
    }

    // Applies an updated request configuration to the Mobile Ads SDK.
    public static final void initializeAds() {
        // Starts from the SDK's current configuration through toBuilder, so settings made
        // elsewhere are kept and only the child-directed tag and the maximum content rating are
        // replaced.
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        AppHelper.decodeString("", "");
        builder.setTagForChildDirectedTreatment(1);
        builder.setMaxAdContentRating(AppHelper.decodeString("", ""));
        // The new configuration applies to requests built after this call, which is why load calls
        // this before the consent check that leads to the request.
        MobileAds.setRequestConfiguration(builder.build());
    }
}
