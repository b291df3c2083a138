/*
 * When run, loads the held fragments into the fixed tab container through TabSelector.loadRoots,
 * which adds all of them in one committed transaction and hides every one except the fragment at
 * showIndex.
 */
package app.fragment;

import androidx.fragment.app.FragmentManager;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/** Loads a screen's tab fragments into its tab container and shows the one at showIndex. */
public final class TabSwitchTask implements Runnable {
    public final TabSelector tabSelector;
    public final FragmentManager manager;
    public final FragmentInfo[] fragments;
    public final int showIndex;

    public TabSwitchTask(TabSelector tabSelector, FragmentManager manager, FragmentInfo[] fragments, int showIndex) {
        this.tabSelector = tabSelector;
        this.manager = manager;
        this.fragments = fragments;
        this.showIndex = showIndex;
    }

    @Override
    public void run() {
        // A showIndex outside the array hides every fragment.
        tabSelector.loadRoots(manager, R.id.fl_tab_container, showIndex, fragments);
    }
}
