package worker;

import com.zaldadex.workout.waterplan.data.WaterPlanPreferences;

import java.util.ArrayList;
import java.util.List;

import app.dao.FixedTimeDao;
import app.helper.AppHelper;
import app.history.FixedReminderFragment;
import britetro.watertracker.waterreminder.drinkwaterapp.data.DataRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.data.FixedTime;
import database.AppDatabase;

/**
 * Saves the reminder screen's fixed times off the main thread (DispatchClickListener kind 5, kind 1 here): the
 * times replace the stored ones, the selected ones become the "-"-separated fixedTime setting that ReminderManager
 * reads, the interval mode is stored, and the next reminder is scheduled again.
 */
public final class SaveRunnable implements Runnable {
    public final int kind;
    public final FixedReminderFragment fragment;
    public final boolean intervalMode;

    public SaveRunnable(int kind, FixedReminderFragment fragment, boolean intervalMode) {
        this.kind = kind;
        this.fragment = fragment;
        this.intervalMode = intervalMode;
    }

    @Override
    public void run() {
        List<FixedTime> times = new ArrayList<>(this.fragment.times);
        List<String> selected = new ArrayList<>();
        try {
            FixedTimeDao dao = DataRepository.Companion.getInstance(AppHelper.getAppContext()).statsDao();
            synchronized (DataRepository.class) {
                dao.deleteAll();
                for (FixedTime time : times) {
                    dao.insertFixedTime(time);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (FixedTime time : times) {
            if (time.getSelected()) {
                selected.add(time.getTime());
            }
        }
        WaterPlanPreferences preferences = WaterPlanPreferences.instance;
        WaterPlanPreferences.fixedTime.setValue(preferences, WaterPlanPreferences.properties[11], String.join("-", selected));
        WaterPlanPreferences.intervalEnable.setValue(preferences, WaterPlanPreferences.properties[10], this.intervalMode);
        AppDatabase.Companion.getInstance(AppHelper.getAppContext()).getReminderManager().refreshReminders();
    }
}
