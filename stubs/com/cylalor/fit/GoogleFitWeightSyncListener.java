// Stand-in for the Google Fit sync module's weight callback (com.cylalor.fit, not served here).
package com.cylalor.fit;

public interface GoogleFitWeightSyncListener {
    void onResult(WeightInfo weightInfo, Throwable error);
}
