package navigation;

import androidx.fragment.app.FragmentActivity;

import app.fragment.TabSelector;

/** What an activity uses to load its root fragment: the activity and its TabSelector. */
public final class TabController {
    public final FragmentActivity activity;
    public final TabSelector tabSelector = new TabSelector();

    public TabController(FragmentActivity activity) {
        this.activity = activity;
    }
}
