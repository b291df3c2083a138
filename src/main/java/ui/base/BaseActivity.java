package ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import navigation.TabController;
import presenter.Presenter;

/**
 * The main screen's base: takes the app's events, loads its root fragment through its TabController, and
 * runs its start in steps: theme, layout, presenter, initialize, ads, ready.
 */
public abstract class BaseActivity extends EventBaseActivity {
    public final TabController tabController = new TabController(this);
    public Presenter presenter;

    @Override
    public void onCreate(Bundle state) {
        applyTheme();
        super.onCreate(state);
        presenter = createPresenter();
        initialize();
        initAds();
        onReady();
    }

    public void applyTheme() {
    }

    public abstract Presenter createPresenter();

    public abstract void initialize();

    public void initAds() {
    }

    public void onReady() {
    }

    /** The permissions that the screen asks for. */
    public String[] getRequiredPermissions() {
        return new String[0];
    }

    @Override
    public String[] listEvents() {
        return new String[0];
    }

    @Override
    public void onEvent(String event, Object... args) {
    }

    /** The root fragment shown in the screen's container, or null before one is loaded. */
    public final Fragment getCurrentFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }
}
