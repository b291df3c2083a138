/*
 * Checks the daily goal's default and a write, then checks that the value lands in the underlying
 * SharedPreferences under the plain key select_daily_goal.
 */
package app.dao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.chibatching.kotpref.Kotpref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Saving and reading a preference through UserPreferences (Kotpref, keys from string resources). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserPreferencesTest {
    @Before
    public void setUp() {
        // Kotpref needs a context before UserPreferences can read or write.
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void dailyGoalIsSavedUnderItsResourceKeyAndReadBack() {
        UserPreferences prefs = UserPreferences.INSTANCE;
        // 2000 is the value before anything is saved.
        assertEquals(2000, prefs.getDailyGoal());
        prefs.setDailyGoal(2500);
        assertEquals(2500, prefs.getDailyGoal());
        // Reads the raw store with 0 as the fallback, so a missing key would fail the check.
        assertEquals(2500, prefs.getPreferences().getInt("select_daily_goal", 0));
    }
}
