/*
 * Forwards each paid event of a loaded interstitial to AdManager.reportPaidEvent, along with the
 * ad unit id, the response info string when there is one, and the placement. It reads these values
 * from the provider at the time of the event.
 */
package ads;

import app.helper.AppHelper;
import k9.AdValue;
import k9.OnPaidEventListener;

public final class InterstitialPaidListener implements OnPaidEventListener {

    public final InterstitialLoadCallback owner;

    public InterstitialPaidListener(final InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        final InterstitialAdProvider provider = owner.provider;
        AdManager.reportPaidEvent(owner.context, adValue, provider.adUnitId,
                provider.interstitialAd.getResponseInfo() != null ? provider.interstitialAd.getResponseInfo().a() : "",
                AppHelper.decodeString("", ""),
                provider.placement);
    }
}
