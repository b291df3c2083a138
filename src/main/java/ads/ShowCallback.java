/*
 * Holds back showing an interstitial until the LoadingDialog created in InterstitialAd.show
 * finishes, then calls showAd with the same activity and result callback.
 */
package ads;

import android.app.Activity;
import app.dispatch.AdResultCallback;
import dialog.LoadingDialog;
import mediation.BannerAdHandler;

public final class ShowCallback implements LoadingDialog.OnFinishListener {
    public final InterstitialAd ad;
    public final Activity activity;
    public final BannerAdHandler.BaseAdCallback callback;

    /**
     * The AdResultCallback is kept as a BaseAdCallback, and showAd casts it back before reporting
     * the result.
     */
    public ShowCallback(InterstitialAd interstitialAd, Activity activity, AdResultCallback adResultCallback) {
        this.ad = interstitialAd;
        this.activity = activity;
        this.callback = adResultCallback;
    }

    @Override
    public final void onFinish() {
        this.ad.showAd(this.activity, this.callback);
    }
}
