/*
 * Four tests over the reminder settings, each starting from setUp, which points Kotpref and
 * AppHelper at the fresh Robolectric application. The interval test attaches GuideIntervalFragment
 * to a host() activity and drives it through its clicks and its dialog's listener. The fixed-time
 * tests use FixedReminderFragment unattached, feeding it TimeDialogListener calls and a
 * SaveRunnable run on the test thread. The last test creates ReminderActivity and calls its two
 * callbacks directly. Expected summaries are built from the same string resource, so they follow
 * the app's text.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chibatching.kotpref.Kotpref;
import com.zaldadex.workout.waterplan.data.WaterPlanPreferences;
import com.zj.lib.setting.view.ContainerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.FixedTimeAdapter;
import app.dao.TimeUtils;
import app.dialog2.IntervalPickerDialog;
import app.helper.AppHelper;
import app.handlers.ReminderRemindMeCallback;
import app.handlers.ReminderSmartSkipCallback;
import app.ui.rows.IconTextRowItem;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.FixedTime;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.ReminderActivity;
import worker.SaveRunnable;

/**
 * Reminder settings: the interval page shows the reminder window from the preferences and counts the
 * reminders again when the interval or the noon break changes; the fixed-time dialog's listener adds a time
 * (the fixed page itself stops at the blank hidden database name) and saving stores the selected times for the
 * reminders; the smart-skip and weekday callbacks update the reminder screen and make its save button clickable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderSettingsTest {
    /**
     * Kept for getString, so the expected summaries come from the app's own format.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Kotpref.INSTANCE.init(app);
        AppHelper.Companion.setApplication(app);
    }

    private AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the not yet created activity, so views inflated during setup use
        // AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    private String summary(GuideIntervalFragment page) {
        return ((TextView) page.findCachedView(R.id.intervalSummary)).getText().toString();
    }

    @Test
    public void theIntervalPageCountsTheRemindersOfTheWindow() {
        AppCompatActivity host = host();
        GuideIntervalFragment page = new GuideIntervalFragment();
        // Default window: 8:00 to 23:00 at 30 minutes is 15 × 2 + 1 = 31 reminders.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // defaults: 8:00 to 23:00 every 30 minutes, no noon break
        assertEquals(app.getString(R.string.reminder_count_summary, 31), summary(page));
        assertEquals(View.GONE, page.findCachedView(R.id.NoonBreakTimeStart).getVisibility());

        page.findCachedView(R.id.intervalTime).performClick();
        IntervalPickerDialog dialog = (IntervalPickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Calls the listener as the dialog would on picking 2 h 0 min: 8, 10, ... 22 gives 8
        // reminders, since 23:00 is not reached.
        dialog.listener.onIntervalSelected(2, 0);
        assertEquals(2, page.selectedHours);
        assertEquals(app.getString(R.string.reminder_count_summary, 8), summary(page));

        page.findCachedView(R.id.noonSwitch).performClick();
        assertTrue(page.noonEnabled);
        // Only 12:00 drops out of the eight while 14:00 stays, so the count becomes 7.
        assertEquals(View.VISIBLE, page.findCachedView(R.id.NoonBreakTimeStart).getVisibility());
        // 12:00 falls in the 12:00-14:00 break
        assertEquals(app.getString(R.string.reminder_count_summary, 7), summary(page));
    }

    @Test
    public void theFixedTimeDialogAddsATime() {
        AppCompatActivity host = host();
        try {
            // Attaching a page is expected to throw; the message check pins the cause to the empty
            // database name.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FixedReminderFragment()).commitNow();
            fail("the fixed times were read from a database with a blank name");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("empty name"));
        }

        // This page is never attached; timeAdapter is set by hand before the listener calls run.
        FixedReminderFragment page = new FixedReminderFragment();
        page.timeAdapter = new FixedTimeAdapter(host);
        // A null time means a new entry: hour and minute join as 08:30, and the entry is added
        // selected.
        new TimeDialogListener(null, page).onIntervalSet("08", "30");
        assertEquals(1, page.times.size());
        FixedTime added = page.times.get(0);
        assertEquals("08:30", added.getTime());
        assertTrue(added.getSelected());
        // Passing the existing entry edits it in place: still one time, now 09:00.
        new TimeDialogListener(added, page).onIntervalSet("09", "00");
        assertEquals("09:00", page.times.get(0).getTime());
        new TimeDialogListener(added, page).onRemove();
        assertEquals("the last time stays", 1, page.times.size());
    }

    @Test
    public void savingTheFixedTimesStoresTheSelectedOnesForTheReminders() {
        FixedReminderFragment page = new FixedReminderFragment();
        page.times.add(new FixedTime(null, "08:00", true));
        page.times.add(new FixedTime(null, "09:00", false));
        page.times.add(new FixedTime(null, "10:00", true));
        // the stored list stops at the blank hidden database name; the reminders' setting is still saved
        new SaveRunnable(1, page, false).run();
        WaterPlanPreferences preferences = WaterPlanPreferences.instance;
        assertEquals("08:00-10:00", preferences.getFixedTime());
        // The interval mode reads false after this save.
        assertFalse(preferences.getIntervalEnable());
    }

    @Test
    public void theSmartSkipAndDaysCallbacksUpdateTheScreen() {
        ActivityController<ReminderActivity> controller = Robolectric.buildActivity(ReminderActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        // Only create() runs, and the settings container and the save button state read below are
        // checked against that.
        ReminderActivity screen = controller.create().get();
        assertTrue("nothing changed yet: save stays disabled", screen.buttonDisabled);

        new ReminderSmartSkipCallback(screen).onPrimaryPicked(2, "");
        assertEquals(2, screen.interval);
        // The smart-skip row is found by id among the container's row descriptors.
        IconTextRowItem skipRow = (IconTextRowItem) ((ContainerView) screen.findViewCached(R.id.settings_container))
                .getRowDescriptor(R.id.reminder_smart_skip);
        assertEquals(TimeUtils.getMinuteLabel(screen, 2), skipRow.subtitle);
        // The pick enables save, which create() left disabled.
        assertFalse(screen.buttonDisabled);

        new ReminderRemindMeCallback(screen).onSelected("Saturday,Sunday");
        // The weekday string is stored as given.
        assertEquals("Saturday,Sunday", screen.remindDays);
    }
}
