/*
 * Tests the two pages of the workout detail screen against rows written into the workout store.
 * pageAdapter finds a page's fragment among the activity's fragments and returns the adapter of
 * its recyclerView. recentAdapter polls the recent page, which loads in the background, idling the
 * main looper between checks. A result delivered to the first activity makes the recent page
 * reload; a second activity is then built to read the summary page.
 */
package com.zaldadex.daily.detail.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldadex.workout.data.WorkoutStore;
import com.zaldadex.workout.data.model.RecentWorkout;
import com.zaldadex.workout.data.model.WeekWorkoutsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import adapter.RecentWorkoutAdapter;
import adapter.SummaryAdapter;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import daily.workouts.RecentWorkoutFragment;
import daily.workouts.WorkoutSummaryFragment;

@RunWith(RobolectricTestRunner.class)
public class WorkoutDataDetailActivityTest {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** What a workout app writes into the store that WorkoutDaoUtils reads. */
    private static void storeWorkout(long id, String name, long start, long minutes, double kcal) {
        ContentValues row = new ContentValues();
        row.put("workout_id", id);
        row.put("name", name);
        row.put("start_time", start);
        // end_time and time follow from minutes: 20 minutes gives 1,200,000 ms.
        row.put("end_time", start + minutes * 60000);
        row.put("time", minutes * 60000);
        row.put("calories", kcal);
        WorkoutStore.database().insert("workouts", null, row);
    }

    private static RecyclerView.Adapter<?> pageAdapter(WorkoutDataDetailActivity activity, Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return ((RecyclerView) fragment.requireView().findViewById(R.id.recyclerView)).getAdapter();
            }
        }
        // The test fails here rather than getting null when no fragment of that class is attached.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Runs the main looper until the recent page's background load has given it this many rows (5 s at most). */
    private static RecentWorkoutAdapter recentAdapter(WorkoutDataDetailActivity activity, int rows) {
        // The 5 s deadline is in System.nanoTime units.
        long deadline = System.nanoTime() + 5_000_000_000L;
        while (true) {
            // Idling runs what the background load has posted back to the main thread.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            RecentWorkoutAdapter adapter = (RecentWorkoutAdapter) pageAdapter(activity, RecentWorkoutFragment.class);
            // && binds tighter than ||, so this returns on a matching row count or at the
            // deadline. At the deadline the adapter may be null or hold another count, and the
            // caller's asserts then fail.
            if (adapter != null && adapter.getData().size() == rows || System.nanoTime() > deadline) {
                return adapter;
            }
            try {
                // The 20 ms sleep gives the background load time to run between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The summary page lists the stored weeks newest first with their totals, the recent page each workout
     * done, the last done first; a workout stored later reaches the recent page through the refresh event
     * that the screen posts when it gets a result, starting from an empty list.
     */
    @Test
    public void pagesListWhatTheStoreHolds() {
        WorkoutDataDetailActivity activity = Robolectric.buildActivity(WorkoutDataDetailActivity.class).setup().get();
        // Nothing is stored yet, so the recent page starts with no rows.
        assertEquals(0, recentAdapter(activity, 0).getData().size());

        long now = System.currentTimeMillis();
        storeWorkout(1, "Abs", now - 14 * DAY, 10, 50);
        storeWorkout(2, "Legs", now - 2 * 60000, 20, 120.4);
        // A result arrives here with request 1, result code 0 and no data; it posts the refresh
        // event that reloads the recent page.
        activity.onActivityResult(1, 0, null);
        List<RecentWorkout> recent = recentAdapter(activity, 2).getData();
        assertEquals(2, recent.size());
        // Legs, done two minutes ago, comes before Abs from 14 days back.
        assertEquals("Legs", recent.get(0).getName());
        assertEquals("Abs", recent.get(1).getName());

        // A new activity builds the summary page after both rows exist.
        activity = Robolectric.buildActivity(WorkoutDataDetailActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        List<WeekWorkoutsInfo> weeks = ((SummaryAdapter) pageAdapter(activity, WorkoutSummaryFragment.class)).getData();
        assertEquals(2, weeks.size());
        // The newest week holds only Legs: one workout, 20 minutes (1,200,000 ms), with seven day
        // entries.
        assertEquals(1, weeks.get(0).getWorkoutsInfo().getCount());
        assertEquals(20 * 60000L, weeks.get(0).getWorkoutsInfo().getTime());
        assertEquals(7, weeks.get(0).getDaysWorkoutsInfo().size());
        // The older week holds Abs with 50 kcal and ends before the newest week starts.
        assertTrue(weeks.get(1).getWorkoutsInfo().getEndTime() < weeks.get(0).getWorkoutsInfo().getStartTime());
        assertEquals(50.0, weeks.get(1).getWorkoutsInfo().getCalories(), 0.001);
    }
}
