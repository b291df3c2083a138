/*
 * Runnable that sends the last entered height and its timestamp, read from WeightPreferences
 * through WeightRepository.buildHeightInfo, to GoogleFitDataManager.syncHeight with the given
 * activity as context. Its result callback is empty, so the sync outcome and any error are
 * dropped.
 */
package weight.tracking;

import android.content.Context;

import com.zaldadex.daily.detail.weight.WeightRecordActivity;
import com.cylalor.fit.GoogleFitDataManager;
import com.cylalor.fit.GoogleFitHeightSyncListener;
import com.cylalor.fit.HeightInfo;

import java.util.ArrayList;

public final class HeightSyncTask implements Runnable {
    public final Context context;

    public HeightSyncTask(WeightRecordActivity weightRecordActivity) {
        this.context = weightRecordActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only reads the cache; the value is not used.
        ArrayList cachedWeights = WeightRepository.cachedWeights;
        // Height is truncated to an int, e.g. 170.9 gives 170.
        HeightInfo heightInfoBuildHeightInfo = WeightRepository.buildHeightInfo();
        GoogleFitDataManager.syncHeight(this.context, heightInfoBuildHeightInfo, new GoogleFitHeightSyncListener() {
            @Override // com.cylalor.fit.GoogleFitHeightSyncListener
            public final void onResult(HeightInfo heightInfo, Throwable th) {
            }
        });
    }
}
