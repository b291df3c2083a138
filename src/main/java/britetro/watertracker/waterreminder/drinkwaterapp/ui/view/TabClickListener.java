/*
 * Handles a click on one tab of a `BottomBar`. Clicks are ignored while the bar has no listener. A
 * click on the selected tab reports `onTabReselected`. Otherwise the listener hears the change,
 * the clicked tab is selected, the previous tab is deselected, and `selectedPosition` is updated.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.view;

import android.view.View;

import app.ui.widget.TabItemView;

public final class TabClickListener implements View.OnClickListener {
    public final BottomBar bottomBar;
    public final TabItemView tab;

    public TabClickListener(BottomBar bottomBar, TabItemView tab) {
        this.bottomBar = bottomBar;
        this.tab = tab;
    }

    @Override
    public final void onClick(View v) {
        if (bottomBar.listener == null) {
            return;
        }

        // This position is also used as an index into `bottomBar.tabs`.
        int position = tab.getTabPosition();

        if (bottomBar.selectedPosition == position) {
            bottomBar.listener.onTabReselected();
        } else {
            // The old position is still in `selectedPosition` here, so the listener receives both
            // the new and the old positions.
            bottomBar.listener.onTabChanged(position, bottomBar.selectedPosition);
            tab.setSelected(true);
            bottomBar.listener.onTabChangeDone();
            // Unselect the previously selected one
            ((TabItemView) bottomBar.tabs.get(bottomBar.selectedPosition)).setSelected(false);
            bottomBar.selectedPosition = position;
        }
    }
}
