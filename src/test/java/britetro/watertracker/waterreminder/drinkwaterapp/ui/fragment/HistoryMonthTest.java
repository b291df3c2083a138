/*
 * Hosts HistoryMonthFragment in a bare AppCompatActivity, then feeds its posting step,
 * TaskRunnable, hand-built results instead of letting the loader read storage. The test builds a
 * 31-day list with water on two days, plus one record and a total. It then checks the chart's
 * total and average and the list adapter's item count and total.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.chibatching.kotpref.Kotpref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.helper.AppHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.scheduling.TaskRunnable;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.chart.MonthBarChartView;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The month page draws the daily totals its loader (HistoryLoadTask) posts through its updater
 * into its bar chart, with the month's total and the average over the days with water, and lists the
 * drinks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryMonthTest {

    @Test
    public void theMonthPageChartsAndListsWhatItsLoaderPosts() {
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        AppHelper.Companion.setApplication(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The app theme is set before the fragment is added, so the fragment's views inflate
        // during commitNow with the app's attributes.
        host.setTheme(R.style.AppTheme);
        HistoryMonthFragment month = new HistoryMonthFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, month).commitNow();
        // Draining the main looper lets anything posted while the fragment started run first, so
        // the test's own results are applied last.
        shadowOf(Looper.getMainLooper()).idle();

        List<Long> daily = new ArrayList<>();
        for (int day = 0; day < 31; day++) {
            // Index 2 gets 1500 ml, index 10 gets 500 ml and every other day gets 0. The total is
            // 2000, and averaging over the two days with water gives 2000 / 2 = 1000, not 2000 /
            // 31.
            daily.add(day == 2 ? 1500L : day == 10 ? 500L : 0L);
        }
        ObjectRef<List<Long>> days = new ObjectRef<>();
        days.element = daily;
        ObjectRef<List<WaterRecord>> drinks = new ObjectRef<>();
        drinks.element = Arrays.asList(new WaterRecord(1, "", "water", 2000L, 2000L, 1f, 0L, 1, 3));
        LongRef total = new LongRef();
        total.element = 2000L;
        // The updater runs synchronously on the test thread. The Ref holders carry the lists and
        // total in the form its constructor takes, and the final argument 3 is passed as it
        // stands.
        new TaskRunnable(month, days, drinks, total, 3).run();

        MonthBarChartView chart = (MonthBarChartView) month.findCachedView(R.id.chart_month);
        assertEquals(2000f, chart.getTotalValue(), 0f);
        assertEquals(1000f, chart.getAverageValue(), 0f);
        assertEquals(1, month.adapter.getItemCount());
        // The adapter keeps the period total passed in, 2000, separately from its single list
        // item.
        assertEquals(2000L, month.adapter.totalWater);
    }
}
