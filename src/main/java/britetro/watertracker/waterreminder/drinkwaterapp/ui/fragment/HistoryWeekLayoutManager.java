package britetro.watertracker.waterreminder.drinkwaterapp.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class HistoryWeekLayoutManager extends LinearLayoutManager {
    @Override
    public final boolean g() {
        return false;
    }
}
