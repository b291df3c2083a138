/*
 * Checks weight preferences stored through Kotpref: weights saved per day together with the last
 * input weight, and the weight unit setting the height unit. setUp initialises Kotpref on the test
 * application and clears WeightRepository's cached list, so each test reads only what it saved.
 */
package weight.tracking;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.chibatching.kotpref.Kotpref;
import com.zaldadex.workout.health.UserWeightInfo;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The weight record (WeightRecordActivity's job): saving weights per day and the unit pairing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeightPreferencesTest {
    @Before
    public void setUp() {
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        WeightRepository.cachedWeights.clear();
    }

    @Test
    public void aSecondWeightOnTheSameDayReplacesTheFirst() {
        // Days after today: the last input weight follows entries dated after the last entry's clock time.
        Calendar day = Calendar.getInstance();
        // Two days ahead at 8 o'clock. The entries fall one day earlier (150), at 8 (152) and at 9
        // (151).
        day.add(Calendar.DAY_OF_MONTH, 2);
        day.set(Calendar.HOUR_OF_DAY, 8);
        long morning = day.getTimeInMillis();
        WeightPreferences.saveWeightRecord(150.0, morning - 86400000L);
        WeightPreferences.saveWeightRecord(152.0, morning);
        WeightPreferences.saveWeightRecord(151.0, morning + 3600000L);

        // 152 and 151 fall on the same day, so the later save replaces the earlier one. Two
        // records remain, oldest first: 150, then 151.
        List<UserWeightInfo> records = WeightRepository.INSTANCE.loadWeightRecords();
        assertEquals(2, records.size());
        assertEquals(150.0, records.get(0).getWeight(), 0.0);
        assertEquals(151.0, records.get(1).getWeight(), 0.0);
        assertEquals(151.0f, WeightPreferences.getLastInputWeight(), 0.0f);
    }

    @Test
    public void choosingKgSwitchesTheHeightUnitToCm() {
        WeightPreferences.setWeightUnit(1);
        assertEquals(1, WeightPreferences.getWeightUnit());
        // The height unit is read through Kotpref's delegate, using property ref 1. Weight unit 1
        // should give height unit 0.
        assertEquals(0, (int) WeightPreferences.heightUnitPref.getValue(WeightPreferences.INSTANCE, WeightPreferences.propertyRefs[1]));
    }
}
