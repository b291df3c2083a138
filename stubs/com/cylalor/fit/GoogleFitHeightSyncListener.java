// Stand-in for the Google Fit sync module's height callback (com.cylalor.fit, not served here).
package com.cylalor.fit;

public interface GoogleFitHeightSyncListener {
    void onResult(HeightInfo heightInfo, Throwable error);
}
