/*
 * Task that inserts one water record through a DAO a requested number of times, then posts an
 * AmountToastRunnable to the activity's UI thread and logs an analytics event. The DAO and the
 * record arrive in Kotlin Ref.ObjectRef holders, and their elements are read only when run
 * executes, not when the task is built.
 */
package app.handlers;

import app.helper.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecordRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DebugActivity;

import analytics.Analytics;
import app.dao.WaterRecordDao;

public final class BulkRecordInsertTask implements Runnable {
    public final double amount;
    public final DebugActivity activity;
    public final Ref.ObjectRef daoRef;
    public final Ref.ObjectRef recordRef;

    public BulkRecordInsertTask(double d, DebugActivity debugActivity, Ref.ObjectRef daoRef, Ref.ObjectRef recordRef) {
        this.amount = d;
        this.activity = debugActivity;
        this.daoRef = daoRef;
        this.recordRef = recordRef;
    }

    @Override
    public final void run() {
        double d = this.amount;
        DebugActivity debugActivity = this.activity;
        Ref.ObjectRef daoRef = this.daoRef;
        Ref.ObjectRef recordRef = this.recordRef;

        Intrinsics.checkNotNullParameter(debugActivity, AppHelper.decodeString("", ""));
        Intrinsics.checkNotNullParameter(daoRef, AppHelper.decodeString("", ""));
        Intrinsics.checkNotNullParameter(recordRef, AppHelper.decodeString("", ""));

        // Insert the same record as many times as requested
        int count = (int) d;
        // The amount is truncated to an int, so 2.9 gives a count of 2 and two inserts; zero or a
        // negative amount skips the loop entirely, yet the toast and the event below still happen.
        if (1 <= count) {
            int i = 1;
            while (true) {
                // Each single insert holds the lock on the WaterRecordRepository class, so it is
                // serialized with any other code that synchronizes on that same class object.
                synchronized (WaterRecordRepository.class) {
                    ((WaterRecordDao) daoRef.element).insert((WaterRecord) recordRef.element);
                }

                if (i == count) {
                    break;
                }
                i++;
            }
        }

        // runOnUiThread makes the toast run on the activity's main thread whichever thread
        // executes this task.
        debugActivity.runOnUiThread(new AmountToastRunnable(d, debugActivity));

        Analytics.logEvent(AppHelper.decodeString("", ""));
    }
}
