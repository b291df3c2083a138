/*
 * Replaces whatever fragment fills fl_container with the given one, tagged with its class name.
 */
package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragment.TabSelector;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

/** Loads an activity's root fragment into its container (fl_container). */
public final class TabSwitchListener implements Runnable {
    public final TabSelector tabSelector;
    public final Fragment fragment;
    public final FragmentManager manager;

    public TabSwitchListener(TabSelector tabSelector, Fragment fragment, FragmentManager manager) {
        this.tabSelector = tabSelector;
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public void run() {
        // commitAllowingStateLoss does not throw when the activity has already saved its state, as
        // commit would; the replacement may then be lost on restore.
        manager.beginTransaction().replace(R.id.fl_container, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }
}
