package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.chibatching.kotpref.Kotpref;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.BottomBar;

/**
 * Job 3: the main screen (behind MainActivity's signing check, so hosted in a plain activity) loads its four
 * tabs, starts on Today with the bottom bar on Today too, and a tap on a tab shows that tab's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainScreenTest {

    @Test
    public void startsOnTodayAndSwitchesTabsFromTheBottomBar() {
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        AppHelper.Companion.setApplication(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        MainFragment main = new MainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        TodayAddDrinkTest.runMainLooper(Duration.ZERO);

        BottomBar bar = main.getBottomBar();
        assertEquals(4, bar.tabs.size());
        assertEquals(0, bar.selectedPosition);
        assertTrue(bar.tabs.get(0).isSelected());
        assertTrue(main.tabFragments[0] instanceof TodayFragment);
        assertFalse(main.tabFragments[0].isHidden());
        assertTrue(main.tabFragments[MainFragment.TAB_HISTORY].isHidden());

        bar.tabs.get(MainFragment.TAB_HISTORY).performClick();
        TodayAddDrinkTest.runMainLooper(Duration.ZERO);

        assertEquals(MainFragment.TAB_HISTORY, main.currentTab);
        assertEquals(MainFragment.TAB_HISTORY, bar.selectedPosition);
        assertFalse(main.tabFragments[MainFragment.TAB_HISTORY].isHidden());
        assertTrue(main.tabFragments[0].isHidden());
        assertFalse(bar.tabs.get(0).isSelected());
    }
}
