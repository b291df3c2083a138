package adlistener;

import android.content.Context;

import admodel.AdError;
import admodel.AdInfo;

/** Hears the result of a full-screen waterfall (BannerAdLoader). */
public interface BannerAdRequest {
    void onAdClicked(Context context, AdInfo adInfo);

    void onAdLoadFailed(AdError error);

    void onAdLoaded(AdInfo adInfo);

    void onAdDismissed(Context context);
}
