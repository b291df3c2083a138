package adlistener;

import android.content.Context;
import android.view.View;

import admodel.AdError;
import admodel.AdInfo;

/** Hears the result of a banner waterfall (SequentialAdLoader). */
public interface SequentialAdRequest {
    void onAdLoaded(Context context, View adView, AdInfo info);

    void onAdClicked(Context context, AdInfo info);

    void onAdLoadFailed(AdError error);
}
