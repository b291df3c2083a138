package app.dispatch;

import ads4.InterstitialAdLoader;
import mediation.BannerAdHandler;

/** Hears whether a full-screen ad was shown; kind 8: the app's interstitial loader. */
public final class AdResultCallback implements BannerAdHandler.BaseAdCallback {
    public final int kind;
    public final Object extra;
    public final Object target;

    public AdResultCallback(int kind, Object extra, Object target) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public void onResult(boolean shown) {
        if (kind == 8) {
            InterstitialAdLoader loader = (InterstitialAdLoader) target;
            loader.loadingInProgress = false;
            // A shown ad is spent: the next visit loads a new one.
            if (shown) {
                loader.needsReset = true;
            }
        }
    }
}
