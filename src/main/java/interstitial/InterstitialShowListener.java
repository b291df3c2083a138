package interstitial;

import android.content.Context;

import mediation.BannerAdHandler;

/** Hears whether the held ad was shown: a shown ad is spent, a failed one is reported to the manager's callback. */
public final class InterstitialShowListener implements BannerAdHandler.BaseAdCallback {
    public final InterstitialManager manager;
    public final Context context;

    public InterstitialShowListener(InterstitialManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onResult(boolean shown) {
        manager.interstitialAd = null;
        if (!shown && manager.callback != null) {
            manager.callback.onAdFailed();
        }
    }
}
