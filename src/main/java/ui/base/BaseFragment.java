/*
 * Abstract fragment base that inflates getLayoutId into rootView, keeps the host activity, and
 * logs its lifecycle callbacks with the subclass's simple name through AppLogger. The toolbar is
 * found by R.id.toolbar through a delegate. Once the activity exists, that toolbar gets status-bar
 * padding, and then initViews and initData run in that order. When the view is destroyed, the
 * toolbar delegate is rebuilt, and then the onViewDestroyed hook runs.
 */
package ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import logging.AppLogger;
import app.ui.FragmentViewFinder;
import app.ui.LazyDelegate;
import app.ui.LazyInitializer;
import app.util.CommonUtils;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class BaseFragment extends Fragment implements Toolbar.OnMenuItemClickListener {
    /**
     * Holds the toolbar property reference that is passed to toolbarDelegate.getValue.
     */
    public static final KProperty[] $$delegatedProperties;
    public Activity activity;
    /**
     * Finds the view with id R.id.toolbar through FragmentViewFinder. Not final, because
     * onDestroyView swaps in a new one.
     */
    public LazyDelegate toolbarDelegate = new LazyDelegate<>(new LazyInitializer(R.id.toolbar, FragmentViewFinder.INSTANCE));
    public View rootView;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl toolbarProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseFragment.class), "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;");
        properties[0] = toolbarProperty;
        $$delegatedProperties = properties;
    }

    public abstract int getLayoutId();

    public final Activity getHostActivity() {
        // The activity is captured in onAttach(Activity). Calling this before then throws
        // UninitializedPropertyAccessException.
        Activity activity = this.activity;
        if (activity != null) {
            return activity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
        throw null;
    }

    /** The host activity, under the name the Kotlin screens read (mActivity). */
    public final Activity getMActivity() {
        return getHostActivity();
    }

    public final View getRootView() {
        // Set only in onCreateView. Reading it before that throws
        // UninitializedPropertyAccessException.
        View view = this.rootView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }

    /**
     * Empty hook, called last in onActivityCreated, after initViews.
     */
    public void initData() {
    }

    public void initViews() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLogger appLogger = AppLogger.getInstance();
        String message = getClass().getSimpleName().concat(" onActivityCreated");
        appLogger.getClass();
        AppLogger.log(message);
        // When no toolbar is found, the padding step is skipped and setup goes on.
        Toolbar toolbar = (Toolbar) this.toolbarDelegate.getValue(this, $$delegatedProperties[0]);
        if (toolbar != null) {
            CommonUtils.addStatusBarPaddingToolbar(toolbar);
        }
        // Views are set up before data is loaded, and both run after onCreateView has set
        // rootView.
        initViews();
        initData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so getHostActivity works from here until the fragment is gone (Fragment.getActivity is final).
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger appLogger = AppLogger.getInstance();
        String message = getClass().getSimpleName().concat(" onCreate");
        appLogger.getClass();
        AppLogger.log(message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AppLogger appLogger = AppLogger.getInstance();
        String message = getClass().getSimpleName().concat(" onCreateView");
        appLogger.getClass();
        AppLogger.log(message);
        // attachToRoot is false. The container only supplies layout parameters, and the fragment
        // framework adds the view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(getLayout(), container, false)");
        this.rootView = view;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger appLogger = AppLogger.getInstance();
        String message = getClass().getSimpleName().concat(" onDestroy");
        appLogger.getClass();
        AppLogger.log(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fresh delegate makes the toolbar lookup start over for the next inflated view.
        this.toolbarDelegate = new LazyDelegate<>(new LazyInitializer(R.id.toolbar, FragmentViewFinder.INSTANCE));
        onViewDestroyed();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger appLogger = AppLogger.getInstance();
        String message = getClass().getSimpleName().concat(" onPause");
        appLogger.getClass();
        AppLogger.log(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger appLogger = AppLogger.getInstance();
        String message = getClass().getSimpleName().concat(" onResume");
        appLogger.getClass();
        AppLogger.log(message);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AppLogger appLogger = AppLogger.getInstance();
        String message = getClass().getSimpleName().concat(" onStop");
        appLogger.getClass();
        AppLogger.log(message);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return true;
    }

    /**
     * Empty hook that runs after super.onDestroyView and after the toolbar delegate is reset.
     */
    public void onViewDestroyed() {
    }
}
