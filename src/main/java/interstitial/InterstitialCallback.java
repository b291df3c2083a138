package interstitial;

/** Hears how showing the held interstitial went. */
public interface InterstitialCallback {
    void onAdShowing();

    void onAdFailed();
}
