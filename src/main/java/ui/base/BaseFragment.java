package ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.n_2;

import app.logging.AppLogger;
import app.ui.FragmentViewFinder;
import app.ui.LazyDelegate;
import app.ui.LazyInitializer;
import app.util.CommonUtils;
import mj.q;
import mj.z_2;

/**
 * Base fragment that inflates its layout, keeps its activity and root view, and logs lifecycle
 * steps.
 */
public abstract class BaseFragment extends n_2 implements Toolbar.f {
    public static final qj.g_2[] $$delegatedProperties;
    public Activity activity;
    public final LazyDelegate toolbarDelegate = new LazyDelegate<>(new LazyInitializer(FragmentViewFinder.INSTANCE));
    public View rootView;

    static {
        qj.g_2[] properties = new qj.g_2[1];
        q toolbarProperty = new q(z_2.a(BaseFragment.class), "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;");
        z_2.a.getClass();
        properties[0] = toolbarProperty;
        $$delegatedProperties = properties;
    }

    public abstract int getLayoutId();

    public final Activity getActivity() {
        Activity activity = this.activity;
        if (activity != null) {
            return activity;
        }
        mj.i_2.l("mActivity");
        throw null;
    }

    /**
     * Throws when called before M has inflated the view.
     */
    public final View getRootView() {
        View view = this.rootView;
        if (view != null) {
            return view;
        }
        mj.i_2.l("rootView");
        throw null;
    }

    public void initData() {
    }

    public void initViews() {
    }

    @Override
    public void G(Bundle savedInstanceState) {
        this.L = true;
        AppLogger appLogger = AppLogger.getInstance();
        String message = getClass().getSimpleName().concat(" onActivityCreated");
        appLogger.getClass();
        AppLogger.log(message);
        // The toolbar is looked up only now, after the root view exists. It gets status-bar
        // padding before initViews and initData run.
        Toolbar toolbar = (Toolbar) this.toolbarDelegate.getValue(this, $$delegatedProperties[0]);
        if (toolbar != null) {
            CommonUtils.addStatusBarPaddingToolbar(toolbar);
        }
        initViews();
        initData();
    }

    @Override
    public void I(Activity activity) {
        this.L = true;
        // Kept so getActivity works from here until the fragment is gone.
        this.activity = activity;
    }

    @Override
    public void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);
        AppLogger appLogger = AppLogger.getInstance();
        String message = getClass().getSimpleName().concat(" onCreate");
        appLogger.getClass();
        AppLogger.log(message);
    }

    @Override
    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mj.i_2.g(inflater, "inflater");
        AppLogger appLogger = AppLogger.getInstance();
        String message = getClass().getSimpleName().concat(" onCreateView");
        appLogger.getClass();
        AppLogger.log(message);
        // attachToRoot is false because the container attaches the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mj.i_2.b(view, "inflater.inflate(getLayout(), container, false)");
        this.rootView = view;
        return view;
    }

    @Override
    public void N() {
        this.L = true;
        AppLogger appLogger = AppLogger.getInstance();
        String message = getClass().getSimpleName().concat(" onDestroy");
        appLogger.getClass();
        AppLogger.log(message);
    }

    @Override
    public void O() {
        this.L = true;
        onViewDestroyed();
    }

    @Override
    public void S() {
        this.L = true;
        AppLogger appLogger = AppLogger.getInstance();
        String message = getClass().getSimpleName().concat(" onPause");
        appLogger.getClass();
        AppLogger.log(message);
    }

    @Override
    public void T() {
        this.L = true;
        AppLogger appLogger = AppLogger.getInstance();
        String message = getClass().getSimpleName().concat(" onResume");
        appLogger.getClass();
        AppLogger.log(message);
    }

    @Override
    public final void W() {
        this.L = true;
        AppLogger appLogger = AppLogger.getInstance();
        String message = getClass().getSimpleName().concat(" onStop");
        appLogger.getClass();
        AppLogger.log(message);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return true;
    }

    public void onViewDestroyed() {
    }
}
