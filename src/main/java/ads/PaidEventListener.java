/*
 * Forwards each paid event of a loaded interstitial to AdManager.reportPaidEvent. It sends the ad
 * ID, the response identifier (or an empty string when response info is null) and the tag, all
 * read from the owning InterstitialAd when the event fires.
 */
package ads;

import strings.StringDecoder;

public final class PaidEventListener implements k9.q {
    public final LoadCallback owner;

    public PaidEventListener(LoadCallback loadCallback) {
        this.owner = loadCallback;
    }

    @Override
    public final void a(k9.h_2 adValue) {
        LoadCallback loadCallback = this.owner;
        AdManager.reportPaidEvent(loadCallback.context, adValue, loadCallback.ad.adId, loadCallback.ad.ad.getResponseInfo() != null ? loadCallback.ad.ad.getResponseInfo().a() : "", StringDecoder.decode("", ""), loadCallback.ad.tag);
    }
}
