/*
 * A LinearLayoutManager built on the application context whose canScrollVertically always returns
 * false, so the RecyclerView using it never scrolls vertically itself.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.helper.AppHelper;

public final class HistoryDayLayoutManager extends LinearLayoutManager {
    public HistoryDayLayoutManager() {
        super(AppHelper.getAppContext());
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
