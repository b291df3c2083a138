/*
 * Forwards an ad's paid-revenue event to AdManager, tagged with the ad unit key taken from the
 * banner, native or interstitial object it was attached to.
 */
package app.dispatch;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import ads.AdManager;

/** Hands an ad's paid event on to AdManager with the ad unit it came from; kind names the adapter. */
public final class DelayedPaidEventListener implements OnPaidEventListener {
    public final int kind;
    public final Context context;
    public final Object adapter;

    public DelayedPaidEventListener(int kind, Context context, Object adapter) {
        this.kind = kind;
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        String adUnitId;
        // Kind 0 reads a banner adapter and kind 4 a native banner. Any other kind is cast as an
        // interstitial, so a mismatched adapter throws ClassCastException.
        switch (kind) {
            case 0:
                adUnitId = ((app.ads.BannerAdapter) adapter).adUnitId;
                break;
            case 4:
                adUnitId = ((app.ads.NativeBannerAd) adapter).adKey;
                break;
            default:
                adUnitId = ((app.ads.InterstitialAd) adapter).adKey;
                break;
        }
        AdManager.reportPaidEvent(context, adValue, adUnitId);
    }
}
