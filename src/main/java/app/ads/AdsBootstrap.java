package app.ads;

import com.google.android.gms.ads.MobileAds;

import app.helper.AppHelper;
import s9.u2_2;

public final class AdsBootstrap {
    public static final String BANNER_ADAPTER_CLASS_NAME;
    public static final String NATIVE_ADAPTER_CLASS_NAME;
    public static final String LISTENER_CLASS_NAME;
    public static final String INTERSTITIAL_CLASS_NAME;
    public static final String REWARD_CLASS_NAME;
    public static final String APP_OPEN_CLASS_NAME;

    // Fully qualified class names of the ad adapters.
    static {
        AppHelper.xorDecrypt("", "");
        AppHelper.xorDecrypt("", "");
        AppHelper.xorDecrypt("", "");
        AppHelper.xorDecrypt("", "");
        String name = BannerAdapter.class.getName();
        AppHelper.xorDecrypt("", "");
        BANNER_ADAPTER_CLASS_NAME = name;
        String name1 = NativeBannerAd.class.getName();
        AppHelper.xorDecrypt("", "");
        NATIVE_ADAPTER_CLASS_NAME = name1;
        String name2 = ListenerAdapter.class.getName();
        AppHelper.xorDecrypt("", "");
        LISTENER_CLASS_NAME = name2;
        String name3 = FullScreenAd.class.getName();
        AppHelper.xorDecrypt("", "");
        INTERSTITIAL_CLASS_NAME = name3;
        String name4 = RewardAdapter.class.getName();
        AppHelper.xorDecrypt("", "");
        REWARD_CLASS_NAME = name4;
        String name5 = AppOpenAdapter.class.getName();
        AppHelper.xorDecrypt("", "");
        APP_OPEN_CLASS_NAME = name5;
    }

    // Applies an updated request configuration to the Mobile Ads SDK.
    public static final void initializeAds() {
        k9.s_2.a_2 builder = u2_2.c().g.a();
        AppHelper.xorDecrypt("", "");
        builder.b(1);
        builder.a(AppHelper.xorDecrypt("", ""));
        MobileAds.b(new k9.s_2(builder.a, builder.b, builder.c, builder.d, builder.e));
    }
}
