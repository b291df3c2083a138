/*
 * Tests the calories detail screen against rows written straight into the workout store. Workout
 * rows carry start, end, duration and kcal; step rows carry a time, a step count and kcal. The
 * screen groups both kinds by week into CaloriesAdapter data. The test reads that data directly,
 * then reads the first row's text after forcing a layout.
 */
package com.zaldadex.daily.detail.calories;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldadex.workout.data.WorkoutStore;
import com.zaldadex.workout.data.model.WeekWorkoutsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

@RunWith(RobolectricTestRunner.class)
public class CaloriesDetailActivityTest {
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** What a workout app and its step counter write into the store that WorkoutDaoUtils reads. */
    private static void store(String table, ContentValues row) {
        WorkoutStore.database().insert(table, null, row);
    }

    private static ContentValues workout(long start, double kcal) {
        ContentValues row = new ContentValues();
        row.put("workout_id", 1);
        row.put("name", "Abs");
        row.put("start_time", start);
        // Each workout lasts 600000 ms (ten minutes), stored both as the end_time offset and as
        // time.
        row.put("end_time", start + 600000);
        row.put("time", 600000);
        row.put("calories", kcal);
        return row;
    }

    private static ContentValues steps(long time, double kcal) {
        ContentValues row = new ContentValues();
        row.put("time", time);
        row.put("steps", 1000);
        row.put("calories", kcal);
        return row;
    }

    /**
     * Each week with workouts or walking is a row, newest first, with its workout and walking kcal
     * together, on the row and on each day of its chart; with nothing stored the list is empty.
     */
    @Test
    public void listsEachWeeksCalories() {
        CaloriesDetailActivity empty = Robolectric.buildActivity(CaloriesDetailActivity.class).setup().get();
        // This activity is built before anything is stored, so its list must come up empty.
        assertEquals(0, ((CaloriesAdapter) ((RecyclerView) empty.findViewById(R.id.recyclerView)).getAdapter()).getData().size());

        long now = System.currentTimeMillis();
        store("workouts", workout(now - 60000, 100));
        store("steps", steps(now - 120000, 30.4));
        // Three weeks back puts this step row in an older week. The newest week should hold 100 +
        // 30.4 = 130.4 kcal and the older one 12.
        store("steps", steps(now - 21 * DAY, 12));

        // A fresh activity is built so that its load runs after the rows exist; idling lets posted
        // results reach the adapter.
        CaloriesDetailActivity activity = Robolectric.buildActivity(CaloriesDetailActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<WeekWorkoutsInfo> weeks = ((CaloriesAdapter) list.getAdapter()).getData();
        assertEquals(2, weeks.size());
        assertEquals(130.4, weeks.get(0).getWorkoutsInfo().getCalories(), 0.001);
        assertEquals(12, weeks.get(1).getWorkoutsInfo().getCalories(), 0.001);
        double days = 0;
        for (com.zaldadex.workout.data.model.WorkoutsInfo day : weeks.get(0).getDaysWorkoutsInfo()) {
            days += day.getCalories();
        }
        // The day values of the newest week's chart must add up to the week's total.
        assertEquals(130.4, days, 0.001);

        // RecyclerView creates its row views only during layout, so it is measured and laid out at
        // a fixed size before child 0 is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The row shows whole kcal: 130.4 appears as "130".
        assertEquals("130", ((TextView) list.getChildAt(0).findViewById(R.id.tvCalories)).getText().toString());
    }
}
