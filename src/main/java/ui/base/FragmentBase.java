package ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.fragment.FragmentAnimConfig;
import app.fragment.FragmentInfo;
import bus.EventBus;

/**
 * The tab screens' base: takes the app's events (EventBaseFragment), the objects posted on the
 * EventBus, and switches its child fragments through its FragmentAnimConfig.
 */
public abstract class FragmentBase extends EventBaseFragment implements FragmentInfo {
    public final FragmentAnimConfig delegate = new FragmentAnimConfig(this);

    /** Finds the views and starts the screen; runs from initViews once the view exists. */
    public void initView() {
    }

    @Override
    public void initViews() {
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /** The names of the app events that onEvent takes. */
    @Override
    public String[] listEvents() {
        return new String[0];
    }

    @Override
    public void onEvent(String event, Object... args) {
    }

    /** True when this screen used the back press itself. */
    public boolean onBackPressed() {
        return false;
    }

    public void clearFindViewByIdCache() {
    }

    /** The result that a screen started from this one hands back. */
    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Shows one child fragment and hides another in one transaction. */
    public final void showHideFragment(Fragment show, Fragment hide) {
        delegate.tabSelector.showHide(getChildFragmentManager(), show, hide);
    }
}
