/*
 * Applies an edit of one water record and then posts a reload of the day page to the main thread.
 * The delete mark and the edited record arrive in ObjectRef holders filled by the caller, and
 * today's running total changes only when the record falls on the current day.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import app.dao.UserPreferences;
import app.dao.WaterRecordDao;
import app.helper.AppHelper;
import app.history.HistoryDayFragment;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecordRepository;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Saves what the edit screen returned to the day page (kind 3, the only one posted): a non-empty
 * delete mark removes the record, otherwise the record is updated; today's water follows the change,
 * and the day page reloads its range.
 */
public final class EditRecordTask implements Runnable {
    public final ObjectRef deleteMark;
    public final ObjectRef record;
    public final HistoryDayFragment fragment;
    public final int kind;

    public EditRecordTask(ObjectRef deleteMark, ObjectRef record, HistoryDayFragment fragment, int kind) {
        this.deleteMark = deleteMark;
        this.record = record;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        WaterRecord edited = (WaterRecord) record.element;
        String mark = (String) deleteMark.element;
        boolean today = AppHelper.isSameDay(edited.getTime(), System.currentTimeMillis());
        WaterRecordDao dao = WaterRecordRepository.Companion.getInstance(AppHelper.getAppContext()).getWaterRecordDao();
        UserPreferences prefs = UserPreferences.INSTANCE;
        // Locking on the repository class keeps the read and write of the current water from
        // interleaving with other code that locks the same class.
        synchronized (WaterRecordRepository.class) {
            if (mark != null && mark.length() > 0) {
                dao.delete(edited);
                if (today) {
                    prefs.setCurrentWater(prefs.getCurrentWater() - (int) edited.getWater());
                }
            } else {
                dao.update(edited);
                if (today) {
                    // Adds the difference from the amount before the edit: 250 edited to 400 adds
                    // 150, and 400 edited to 250 subtracts 150.
                    prefs.setCurrentWater(prefs.getCurrentWater() + (int) (edited.getWater() - fragment.lastEditedWater));
                }
            }
        }
        // The reload touches views, so it runs on the main looper.
        new Handler(Looper.getMainLooper()).post(() -> fragment.loadRecords(fragment.rangeStart, fragment.rangeEnd));
    }
}
