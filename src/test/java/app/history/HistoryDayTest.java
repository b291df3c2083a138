/*
 * Attaches HistoryDayFragment to a plain activity and, instead of letting its loader run, hands it
 * hourly totals and two records through a UiUpdateTask run on the test thread. It then reads the
 * adapter and chart and sends a down and an up touch to the first row's edit icon. Last, it sets
 * lastRecord before clicking next and checks rangeStart and rangeEnd. All steps share the one
 * fragment, so each check sees the state the earlier steps left.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chibatching.kotpref.Kotpref;
import com.github.mikephil.charting.charts.LineChart;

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

import app.concurrent.UiUpdateTask;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksEditActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.chart.DayWaterRecordChart;
import dates.DateUtils;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The History day page charts the hourly totals and lists the records its loader hands it, a record's
 * edit icon opens the editor, and "next" moves its range to the day of the next record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryDayTest {

    @Test
    public void theDayPageShowsTheRecordsHandedToItAndMovesToTheNextDay() {
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        AppHelper.Companion.setApplication(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        HistoryDayFragment day = new HistoryDayFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, day).commitNow();
        // Runs the main-thread work posted while attaching, before the test hands in its own data.
        shadowOf(Looper.getMainLooper()).idle();

        // Record times are offsets from today's midnight, so both land on today's hours 9 and 14.
        long start = DateUtils.startOfDay(System.currentTimeMillis());
        List<Long> hourly = new ArrayList<>();
        for (int hour = 0; hour < 24; hour++) {
            // 24 entries, one per hour: 300 at 9 and 500 at 14, summing to the 800 the chart must
            // show.
            hourly.add(hour == 9 ? 300L : hour == 14 ? 500L : 0L);
        }
        List<WaterRecord> records = Arrays.asList(
                new WaterRecord(1, "", "water", 300L, 300L, 1f, start + 9 * 3_600_000L, 1, 0),
                new WaterRecord(2, "", "tea", 500L, 500L, 1f, start + 14 * 3_600_000L, 2, 0));
        // UiUpdateTask takes its lists wrapped in Kotlin ObjectRef holders, the type Kotlin uses
        // for captured mutable locals.
        ObjectRef totals = new ObjectRef();
        totals.element = hourly;
        ObjectRef list = new ObjectRef();
        list.element = records;
        new UiUpdateTask(day, totals, list, 3).run();

        assertEquals(2, day.adapter.getItemCount());
        DayWaterRecordChart chart = (DayWaterRecordChart) day.findCachedView(R.id.chart_day);
        assertEquals(800f, chart.getTotalAmount(), 0f);
        assertEquals("today's highlight is on the last drink's hour", 15f,
                ((LineChart) chart.getChartView()).getHighlighted()[0].getX(), 0f);

        // a record's edit icon opens the editor on a finished tap, not on the touch that may start a scroll
        BaseViewHolder row = (BaseViewHolder) day.adapter.createViewHolder((RecyclerView) day.findCachedView(R.id.rv_history_day), 0);
        day.adapter.bindViewHolder(row, 0);
        row.getView(R.id.ivEdit).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // getNextStartedActivity removes the intent it returns, so null here means nothing started
        // on the down, and the next call sees only what the up started.
        assertNull(shadowOf(host).getNextStartedActivity());
        row.getView(R.id.ivEdit).dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(DrinksEditActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // One hour into the day three days after today; only its day matters for the expected
        // range.
        long nextDay = start + 3 * 86_400_000L + 3_600_000L;
        day.lastRecord = new WaterRecord(3, "", "water", 200L, 200L, 1f, nextDay, 1, 0);
        day.findCachedView(R.id.iv_day_next).performClick();
        assertEquals(DateUtils.startOfDay(nextDay), day.rangeStart);
        assertEquals(DateUtils.endOfDay(nextDay), day.rangeEnd);
    }
}
