package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.ump.UserMessagingPlatform;

import app.ads.AdsBootstrap;
import logging.AppLogger;

/** The AdMob adapters' shared state: which adapter serves which kind of ad, the consent answer, test mode, paid events. */
public final class AdManager {
    /** The adapter of the banner waterfall. */
    public static final String contextType = AdsBootstrap.BANNER_ADAPTER_CLASS_NAME;
    /** The adapter of the full-screen waterfall. */
    public static final String activityType = AdsBootstrap.INTERSTITIAL_CLASS_NAME;

    public static boolean testMode;

    private AdManager() {
    }

    /** Answers from this device's consent information, which the consent request at the start (SplashActivity) keeps. */
    public static void checkConsent(Activity activity, boolean refresh, ExcludedMarker callback) {
        callback.onConsentResult(UserMessagingPlatform.getConsentInformation(activity).canRequestAds());
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }

    public static void resetState() {
        testMode = false;
    }

    public static void reportPaidEvent(Context context, AdValue adValue, String adUnitId) {
        AppLogger.getInstance().log(adUnitId + " " + adValue.getValueMicros() + " " + adValue.getCurrencyCode());
    }
}
