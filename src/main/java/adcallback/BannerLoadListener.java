package adcallback;

/** Hears how the app's banner load went. */
public interface BannerLoadListener {
    void onAdFailed();

    void onAdLoadStarted();

    void onAdLoaded();
}
