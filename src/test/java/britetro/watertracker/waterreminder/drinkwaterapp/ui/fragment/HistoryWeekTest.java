/*
 * Two checks of the week history. The first runs WeekResultUpdater directly on a fragment that is
 * never attached and whose adapter is set by hand, then checks the list order and total. The
 * second stores a first day of the week in UserPreferences. It then checks the week start and end
 * that CommonUtils computes for a Sunday and for the Monday six days earlier.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.chibatching.kotpref.Kotpref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.helper.AppHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import adapters.HistoryAdapter;
import app.comparator.RecordComparator;
import app.dao.UserPreferences;
import app.history.WeekResultUpdater;
import app.util.CommonUtils;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import dates.DateUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The week page's updater hands the drinks its loader summed (largest first, as the loader
 * sorts them) and the week's total to the page's list; a week runs from the chosen first day to the day before it. The week chart view itself stops at its blank
 * hidden gradient colours (Color.parseColor("")), so the page is driven here without its view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryWeekTest {

    @Test
    public void theWeekUpdaterListsTheSummedDrinksLargestFirst() {
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        AppHelper.Companion.setApplication(RuntimeEnvironment.getApplication());
        HistoryWeekFragment week = new HistoryWeekFragment();
        // The adapter is assigned directly, because the fragment is never added to an activity and
        // so nothing else creates it.
        week.adapter = new HistoryAdapter();
        WaterRecord tea = new WaterRecord(1, "", "tea", 400L, 400L, 1f, 0L, 2, 2);
        WaterRecord water = new WaterRecord(2, "", "water", 900L, 900L, 1f, 0L, 1, 3);
        List<WaterRecord> drinks = new ArrayList<>(Arrays.asList(tea, water));
        // The records are sorted with RecordComparator(3) before being handed over. Put in as tea
        // (400) then water (900), they come out water first, which the final assertion expects.
        CollectionsKt.sortWith(drinks, new RecordComparator(3));
        ObjectRef<List<Long>> days = new ObjectRef<>();
        // Seven daily totals, 900 on the second day and 400 on the fourth, which sum to the 1300
        // total below.
        days.element = Arrays.asList(0L, 900L, 0L, 400L, 0L, 0L, 0L);
        ObjectRef<List<WaterRecord>> records = new ObjectRef<>();
        records.element = drinks;
        LongRef total = new LongRef();
        total.element = 1300L;

        new WeekResultUpdater(week, days, records, total).run();

        assertEquals(Arrays.asList(water, tea), week.adapter.getData());
        assertEquals(1300L, week.adapter.totalWater);
    }

    @Test
    public void aWeekStartingOnMondayHoldsItsSunday() {
        Kotpref.INSTANCE.init(RuntimeEnvironment.getApplication());
        // Writes 1 into the first-day-of-week preference through its delegate at index 13; the
        // assertions expect weeks then to begin on Monday.
        UserPreferences.firstDayOfWeek.setValue(UserPreferences.INSTANCE, UserPreferences.propertyDelegates[13], 1);
        Calendar sunday = Calendar.getInstance();
        sunday.set(2026, Calendar.DECEMBER, 20, 12, 0, 0);
        Calendar monday = Calendar.getInstance();
        // Milliseconds are cleared because set leaves the current time's milliseconds from
        // Calendar.getInstance in place. The expected start is therefore exactly midnight of the
        // Monday six days before the Sunday.
        monday.set(2026, Calendar.DECEMBER, 14, 0, 0, 0);
        monday.set(Calendar.MILLISECOND, 0);

        assertEquals(monday.getTimeInMillis(), CommonUtils.startOfWeekMillis(sunday.getTimeInMillis()));
        // The week's end is the end of the Sunday itself, so a Monday-start week spans Monday
        // through Sunday.
        assertEquals(DateUtils.endOfDay(sunday.getTimeInMillis()), CommonUtils.endOfWeekMillis(sunday.getTimeInMillis()));
        // Passing the Monday itself must give the same start, so the week's first day falls in its
        // own week, not the week before.
        assertEquals(monday.getTimeInMillis(), CommonUtils.startOfWeekMillis(monday.getTimeInMillis()));
    }
}
