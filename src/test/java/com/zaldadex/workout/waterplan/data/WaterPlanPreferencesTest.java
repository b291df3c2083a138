/*
 * Checks that WaterPlanPreferences writes its values to its backing SharedPreferences and reads
 * them back. Kotpref is initialized with the test application before each test so that the model
 * has a context.
 */
package com.zaldadex.workout.waterplan.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.chibatching.kotpref.Kotpref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Reminder settings saved and read back through WaterPlanPreferences (Kotpref, file "water_plan_pref"). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WaterPlanPreferencesTest {
    @Before
    public void setUp() {
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void intervalAndStrategyAreSavedAndReadBack() {
        WaterPlanPreferences wp = WaterPlanPreferences.instance;
        // The default is 1800000 ms (30 minutes); 3600000 is one hour, stored as a long under
        // reminder_interval.
        assertEquals(1800000L, wp.getReminderInterval());
        wp.setReminderInterval(3600000L);
        assertEquals(3600000L, wp.getReminderInterval());
        assertEquals(3600000L, wp.getPreferences().getLong("reminder_interval", 0L));

        ReminderStrategy strategy = wp.getReminderStrategy();
        assertTrue(strategy.getUseAlarm() && strategy.getUseJob() && strategy.getUseFcm());
        strategy.setUseJob(false);
        // The strategy is written back through its delegate, with the model and the property
        // descriptor at index 18. It is stored as a JSON string under reminder_strategy.
        WaterPlanPreferences.reminderStrategy.setValue(wp, WaterPlanPreferences.properties[18], strategy);
        assertEquals("{\"useAlarm\":true,\"useJob\":false,\"useFcm\":true}",
                wp.getPreferences().getString("reminder_strategy", null));
        assertFalse(wp.getReminderStrategy().getUseJob());
    }
}
