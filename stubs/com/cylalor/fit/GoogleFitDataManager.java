// Stand-in for the Google Fit sync module (com.cylalor.fit, over Google Fit; neither is served here): a
// plain stand-in. This machine has no Google account or Fit service, so each sync reports its data back
// with the error that Google Fit is not available.
package com.cylalor.fit;

import android.content.Context;

public final class GoogleFitDataManager {
    private GoogleFitDataManager() {
    }

    private static Throwable unavailable() {
        return new IllegalStateException("Google Fit is not available on this device");
    }

    public static void syncWeight(Context context, WeightInfo weightInfo, GoogleFitWeightSyncListener listener) {
        if (listener != null) {
            listener.onResult(weightInfo, unavailable());
        }
    }

    public static void syncHeight(Context context, HeightInfo heightInfo, GoogleFitHeightSyncListener listener) {
        if (listener != null) {
            listener.onResult(heightInfo, unavailable());
        }
    }
}
