/*
 * Checks reminder scheduling. The today helper builds times on today's date, nextAlertTime is fed
 * those times and compared with exact slot times. refreshReminders is then run on the app
 * database's reminder manager, and the alarm it leaves with the shadow AlarmManager is compared
 * with nextAlertTime of the current clock.
 */
package app.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import com.zaldadex.workout.waterplan.reminder.ReminderTestState;

import database.AppDatabase;

import java.util.Calendar;

/** The next reminder slot in the default plan: 08:00 to 23:00, every 30 minutes. */
@RunWith(RobolectricTestRunner.class)
public class ReminderManagerTest {

    /**
     * Builds an epoch-millisecond time for the given hour and minute on the current local date.
     * Seconds and milliseconds are zeroed so the result can equal a slot exactly; for example,
     * today(10, 30) is 10:30:00.000 today.
     */
    private static long today(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void nextSlotIsTheFirstAtOrAfterNowInsideTheWindow() {
        assertEquals(today(10, 30), ReminderManager.Companion.nextAlertTime(today(10, 10)));
        assertEquals(today(10, 30), ReminderManager.Companion.nextAlertTime(today(10, 30)));
        // Before the window opens, the first slot of the same day is chosen: 06:00 maps to 08:00
        // today, not to a later day.
        assertEquals(today(8, 0), ReminderManager.Companion.nextAlertTime(today(6, 0)));
    }

    @Test
    public void afterTheWindowTheNextSlotIsTomorrowsStart() {
        // At 23:30 no slot is left today, so the expected time is today's 08:00 plus 86,400,000 ms
        // (24 × 60 × 60 × 1000).
        assertEquals(today(8, 0) + 24L * 60 * 60 * 1000, ReminderManager.Companion.nextAlertTime(today(23, 30)));
    }

    @Test
    public void refreshSetsTheAlarmForTheNextSlot() throws ReflectiveOperationException {
        Context context = RuntimeEnvironment.getApplication();
        ReminderTestState.reset();
        AppDatabase.Companion.getInstance(context).getReminderManager().refreshReminders();
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        // Exactly one alarm is expected, so a refresh that set one alarm per slot, or none, fails
        // here.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(ReminderManager.Companion.nextAlertTime(System.currentTimeMillis()),
                alarms.getScheduledAlarms().get(0).getTriggerAtMs());
    }
}
