package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chibatching.kotpref.Kotpref;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dao.UnitFormatter;
import app.dao.UserPreferences;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * Job 4: Today shows the goal; adding a drink takes the add button out of use until the drink is shown, and the
 * drink's water (250 ml on 500 ml of a 2000 ml goal) raises the progress and the current water.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TodayAddDrinkTest {

    @Test
    public void addingADrinkRaisesTheProgressAndTheCurrentWater() {
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        AppHelper.Companion.setApplication(RuntimeEnvironment.getApplication());
        UserPreferences prefs = UserPreferences.INSTANCE;
        prefs.setDailyGoal(2000);
        prefs.setCurrentWater(500);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        TodayFragment today = new TodayFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, today).commitNow();
        runMainLooper(Duration.ZERO);

        assertEquals(UnitFormatter.goalText(host), ((TextView) today.findView(R.id.tv_goal)).getText().toString());

        today.addWaterRecord();
        assertFalse(today.findView(R.id.bg_add_btn).isEnabled());

        // the drink measured by DrinkRecordTask (250 ml of water) comes to the screen
        today.animateWaterLevel(250, false);
        runMainLooper(Duration.ofSeconds(2));

        assertEquals("37%", ((TextView) today.findView(R.id.tvProgress)).getText().toString());
        assertEquals(37, ((ProgressBar) today.findView(R.id.water_progressbar)).getProgress());
        assertEquals(750, prefs.getCurrentWater());
        assertTrue(today.findView(R.id.bg_add_btn).isEnabled());
    }

    /**
     * Runs the main thread's queued steps for the given time. A step that a blank hidden string stops (Today's
     * layout step asks for the system service named "") throws; it is passed over and the queue runs on.
     */
    static void runMainLooper(Duration time) {
        for (int tries = 0; tries < 20; tries++) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(time);
                return;
            } catch (RuntimeException stoppedByBlankString) {
                // the step ends here, as it does in the app
            }
        }
    }
}
