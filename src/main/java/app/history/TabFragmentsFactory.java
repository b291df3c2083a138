/*
 * Builds the four history page fragments in day, week, month, year order, and this order must
 * match HistoryFragment.tabTitles. It serves as the Kotlin Function0 behind the lazy tabFragments,
 * so invoke runs when that list is first needed.
 */
package app.history;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment.HistoryMonthFragment;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment.HistoryWeekFragment;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment.HistoryYearFragment;

public final class TabFragmentsFactory extends Lambda<List<Fragment>> implements Function0<List<Fragment>> {

    /**
     * A single shared instance, though each invoke call creates new fragments, so keeping one set
     * depends on the lazy caching in HistoryFragment.
     */
    public static final TabFragmentsFactory INSTANCE = new TabFragmentsFactory();

    public TabFragmentsFactory() {
        // The Kotlin Lambda arity; this function takes zero arguments.
        super(0);
    }

    @Override
    public List<Fragment> invoke() {
        List<Fragment> list = new ArrayList<>();
        list.add(new HistoryDayFragment());
        list.add(new HistoryWeekFragment());
        list.add(new HistoryMonthFragment());
        list.add(new HistoryYearFragment());
        return list;
    }

}
