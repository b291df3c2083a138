package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chibatching.kotpref.Kotpref;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dao.DrinksDao;
import app.dao.UserPreferences;
import app.dao.WaterRecordDao;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.CupsRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;

/**
 * Adding a drink on Today. Today's start stops in initViews, where CupsRepository names its Room database with a
 * blank hidden string; from there the test hands in the two DAOs that step would have opened and adds a drink: the
 * add button is out of use until the drink is shown, the record saved holds the drink's water (50 % of a 500 ml cup),
 * and the 250 ml raise the progress (500 -> 750 ml of 2000 ml) and the current water.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TodayAddDrinkTest {

    @Test
    public void addingADrinkRaisesTheProgressAndTheCurrentWater() throws InterruptedException {
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        AppHelper.Companion.setApplication(RuntimeEnvironment.getApplication());
        UserPreferences prefs = UserPreferences.INSTANCE;
        prefs.setDailyGoal(2000);
        prefs.setCurrentWater(500);
        UserPreferences.capacityPref.setValue(prefs, UserPreferences.propertyDelegates[10], 500L);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        TodayFragment today = new TodayFragment();

        // Today's start stops where the README says: its first database has a blank name
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                () -> host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, today).commitNow());
        assertTrue(stop.getMessage().startsWith("Cannot build a database with null or empty name"));
        assertTrue(MainScreenTest.thrownFrom(stop, CupsRepository.Companion.getClass().getName(), "getInstance",
                TodayFragment.class.getName(), "initViews"));

        // what initViews would have opened: the drinks (the selected drink, id 1, is half water) and the records
        BlockingQueue<WaterRecord> saved = new LinkedBlockingQueue<>();
        today.drinkDao = new Drinks1Dao(new Drinks(1, "", "", 0.5f, 0.5f, true, 0));
        today.recordDao = (WaterRecordDao) Proxy.newProxyInstance(WaterRecordDao.class.getClassLoader(),
                new Class<?>[] {WaterRecordDao.class}, (proxy, method, args) -> {
                    if (method.getName().equals("insert")) {
                        saved.add((WaterRecord) args[0]);
                    }
                    return method.getReturnType() == long.class ? 1L : null;
                });

        today.addWaterRecord();
        assertFalse(today.findView(R.id.bg_add_btn).isEnabled());

        WaterRecord record = saved.poll(10, TimeUnit.SECONDS);
        assertEquals(500L, record.getAmount());
        assertEquals(250L, record.getWater());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("37%", ((TextView) today.findView(R.id.tvProgress)).getText().toString());
        assertEquals(37, ((ProgressBar) today.findView(R.id.water_progressbar)).getProgress());
        assertEquals(750, prefs.getCurrentWater());
        assertTrue(today.findView(R.id.bg_add_btn).isEnabled());
    }

    /** The drinks table as initViews' DrinksRepository would give it: one drink, under id 1. */
    static final class Drinks1Dao implements DrinksDao {
        final Drinks drink;

        Drinks1Dao(Drinks drink) {
            this.drink = drink;
        }

        @Override public long insertDrink(Drinks drinks) { return 0; }
        @Override public void updateDrink(Drinks drinks) { }
        @Override public ArrayList getAll() { return new ArrayList<>(); }
        @Override public ArrayList getDrinksByActive(boolean active) { return new ArrayList<>(); }
        @Override public Drinks getDrinkById(int id) { return id == 1 ? drink : null; }
        @Override public void deleteAll() { }
    }
}
