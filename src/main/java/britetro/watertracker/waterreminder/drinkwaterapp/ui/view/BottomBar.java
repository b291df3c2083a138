package britetro.watertracker.waterreminder.drinkwaterapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.TabItemView;

/** The main screen's bottom bar: a row of tabs of which one is selected. */
public final class BottomBar extends LinearLayout {
    public final List<TabItemView> tabs = new ArrayList<>();
    public int selectedPosition;
    public OnTabSelectedListener listener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(TabItemView tab) {
        tab.setOnClickListener(new TabClickListener(this, tab));
        tab.setTabPosition(tabs.size());
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tabs.add(tab);
        addView(tab);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects the tab at position as a tap on it would. */
    public void setCurrentItem(int position) {
        if (position >= 0 && position < tabs.size()) {
            tabs.get(position).performClick();
        }
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected();

        void onTabReselected();

        /** A tap selected another tab. */
        default void onTabChanged(int position, int prePosition) {
            onTabSelected(position, prePosition);
        }

        /** The tab that was selected before is now unselected. */
        default void onTabChangeDone() {
            onTabUnselected();
        }
    }
}
