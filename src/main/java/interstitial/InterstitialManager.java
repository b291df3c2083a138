package interstitial;

import mediation.BannerAdHandler;

/** Holds a loaded full-screen ad until the app shows it, and who hears the result. */
public final class InterstitialManager {
    private static final InterstitialManager INSTANCE = new InterstitialManager();

    public BannerAdHandler interstitialAd;
    public InterstitialCallback callback;

    public static InterstitialManager getInstance() {
        return INSTANCE;
    }
}
