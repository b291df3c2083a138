/*
 * Handles the number from a capacity dialog on the debug screen. A value below 1.0 shows a toast.
 * Otherwise the listener builds a template `WaterRecord` stamped with the current time, looks up
 * the water-record DAO, and starts a `BulkRecordInsertTask` on a new thread with the entered
 * value, the activity, the DAO and the record.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import android.widget.Toast;

import app.handlers.BulkRecordInsertTask;

import app.dialog2.NumberInputDialog;

import kotlin.jvm.internal.Ref;

import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecordRepository;

import app.helper.AppHelper;

public final class CapacitySaveListener implements NumberInputDialog.SubmitListener {
    public final DebugActivity activity;

    public CapacitySaveListener(DebugActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onSubmit(NumberInputDialog numberInputDialog, double newWaterAmount) {
        AppHelper.decodeString("", "");
        if(newWaterAmount < 1.0) {
            Toast.makeText(activity, AppHelper.decodeString("", ""), Toast.LENGTH_SHORT).show();
        } else {
            // The DAO and the record go into Kotlin `Ref.ObjectRef` holders because
            // `BulkRecordInsertTask` takes those holders rather than the bare objects.
            Ref.ObjectRef dao = new Ref.ObjectRef();
            dao.element = WaterRecordRepository.Companion.getInstance(AppHelper.getAppContext()).getWaterRecordDao();
            Ref.ObjectRef record = new Ref.ObjectRef();
            WaterRecord waterRecord = new WaterRecord();
            record.element = waterRecord;
            // The amount and the water value are both fixed at 101 whatever the user entered. The
            // entered number reaches the task only as its separate first argument.
            waterRecord.setAmount(101L);
            ((WaterRecord) record.element).setWater(101L);
            ((WaterRecord) record.element).setTime(System.currentTimeMillis());
            new Thread(new BulkRecordInsertTask(newWaterAmount, activity, dao, record)).start();
        }

        // This runs after either branch, so the dialog closes even when the value is rejected.
        numberInputDialog.dismiss();
    }
}
