/*
 * Runs ArgTask kind 6 directly against a TodayFragment whose recordDao is a dynamic proxy. It
 * checks both the time range the task asked for and the total it stored. The proxy answers only
 * getRecordsBetween and saves that call's two arguments in asked. Any other DAO method throws, so
 * the test also shows the task calls nothing else on the DAO.
 */
package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.chibatching.kotpref.Kotpref;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dao.UserPreferences;
import app.dao.WaterRecordDao;
import app.history.TodayFragment;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import kotlin.jvm.internal.Ref;

/**
 * Today's current water: TodayFragment.loadDayTotals posts ArgTask kind 6, which sums the water of the day's
 * records into the current-water preference. The records come from a DAO double: the Room database's blank SQL
 * stops before any record is read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArgTaskTest {
    /**
     * The start and end the task passed to getRecordsBetween; null until that method is called.
     */
    private long[] asked;

    @Test
    public void todaysWaterIsTheSumOfTheDaysRecords() {
        // Kotpref needs a context before UserPreferences can store the total.
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        TodayFragment today = new TodayFragment();
        today.recordDao = dao(record(250L), record(330L));
        Ref.LongRef start = new Ref.LongRef();
        start.element = 1000L;
        Ref.LongRef end = new Ref.LongRef();
        end.element = 2000L;

        // The range goes in as LongRefs, and 1000 and 2000 are expected to reach the DAO
        // unchanged.
        new ArgTask(today, start, end, 6).run();

        assertNotNull(asked);
        assertEquals(Arrays.toString(new long[] {1000L, 2000L}), Arrays.toString(asked));
        // 250 + 330 = 580, the sum of the two records.
        assertEquals(580, UserPreferences.INSTANCE.getCurrentWater());
    }

    private static WaterRecord record(long water) {
        // Both long fields take the given amount; every other field is fixed, so only the amount
        // differs between records.
        return new WaterRecord(null, "water", "Water", water, water, 1.0f, 1500L, 1, 0);
    }

    private WaterRecordDao dao(WaterRecord... records) {
        return (WaterRecordDao) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WaterRecordDao.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getRecordsBetween")) {
                        asked = new long[] {(Long) args[0], (Long) args[1]};
                        // Returns a new mutable list on each call.
                        return new ArrayList<>(Arrays.asList(records));
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }
}
