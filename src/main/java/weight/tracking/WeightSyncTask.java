/*
 * Runnable that sends the latest weight record, converted to kilograms by
 * WeightRepository.buildWeightInfo, to GoogleFitDataManager.syncWeight with the given activity as
 * context. The result callback is empty, so the outcome and any error are dropped.
 */
package weight.tracking;

import android.content.Context;

import com.zaldadex.daily.detail.weight.WeightRecordActivity;
import com.cylalor.fit.GoogleFitDataManager;
import com.cylalor.fit.GoogleFitWeightSyncListener;
import com.cylalor.fit.WeightInfo;

public final class WeightSyncTask implements Runnable {
    public final Context context;

    public WeightSyncTask(WeightRecordActivity weightRecordActivity) {
        this.context = weightRecordActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Uses the cached history, parsing the preferences first if the cache is empty.
        WeightInfo weightInfoBuildWeightInfo = WeightRepository.INSTANCE.buildWeightInfo();
        GoogleFitDataManager.syncWeight(this.context, weightInfoBuildWeightInfo, new GoogleFitWeightSyncListener() {
            @Override // com.cylalor.fit.GoogleFitWeightSyncListener
            public final void onResult(WeightInfo weightInfo, Throwable th) {
            }
        });
    }
}
