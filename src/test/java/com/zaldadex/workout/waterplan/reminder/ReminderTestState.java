package com.zaldadex.workout.waterplan.reminder;

import com.zaldadex.workout.waterplan.data.WaterPlanPreferences;

import java.lang.reflect.Field;

import database.AppDatabase;
import prefs.ReminderPrefs;

/**
 * The database (with its ReminderManager) and the Kotpref models keep the first test's application across
 * Robolectric tests: start (and end) each reminder test with fresh ones.
 */
public final class ReminderTestState {
    public static void reset() throws ReflectiveOperationException {
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ReminderPrefs.INSTANCE.clear();
        WaterPlanPreferences.instance.clear();
    }

    /** A reminder window that spans the whole day, so the checks pass at any hour. */
    public static void wholeDay() {
        WaterPlanPreferences.instance.getPreferences().edit().putInt("start_hour", 0).putInt("end_hour", 0).commit();
    }
}
