/*
 * Builds one record with amount and water both set to the amount in whole ml and the time set to
 * now, inserts it, and posts a toast. The toast goes through runOnUiThread, so it shows on the UI
 * thread whichever thread runs this.
 */
package app.handlers;

import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecordRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DebugActivity;

/** The debug screen's custom-capacity entry: saves one drink record of that many ml now, then says so. */
public final class WaterRecordSaver implements Runnable {
    public final double amount;
    public final DebugActivity activity;

    public WaterRecordSaver(double amount, DebugActivity activity) {
        this.amount = amount;
        this.activity = activity;
    }

    @Override
    public final void run() {
        WaterRecord record = new WaterRecord();
        // The cast to long truncates toward zero, so 250.9 ml is stored as 250.
        record.setAmount((long) amount);
        record.setWater((long) amount);
        record.setTime(System.currentTimeMillis());
        // The lock on WaterRecordRepository.class makes the insert wait for other code that locks
        // the same class.
        synchronized (WaterRecordRepository.class) {
            WaterRecordRepository.Companion.getInstance(activity).getWaterRecordDao().insert(record);
        }
        activity.runOnUiThread(new AmountToastRunnable(amount, activity));
    }
}
