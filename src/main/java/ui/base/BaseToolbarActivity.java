/*
 * Abstract AppCompat activity base that wraps its base context with the app's locale and sets its
 * content from getLayoutId. It then runs initListeners, initViews, and initData in that order, and
 * it logs lifecycle events through AppLogger. The toolbar is found by R.id.toolbar and may be
 * absent, so each use is null-checked. applyStatusBarStyle makes the status bar transparent, picks
 * light or fullscreen bars from a string resource, and installs a tinted back icon whose click
 * calls onBackPressed.
 */
package ui.base;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import logging.AppLogger;
import app.ui.ActivityViewFinder;
import app.ui.LazyDelegate;
import app.ui.LazyInitializer;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public abstract class BaseToolbarActivity extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {
    public static final KProperty[] $$delegatedProperties;
    /**
     * Finds the toolbar through ActivityViewFinder; its result is null when the layout has no
     * R.id.toolbar.
     */
    public final LazyDelegate toolbarDelegate = new LazyDelegate<>(new LazyInitializer(R.id.toolbar, ActivityViewFinder.INSTANCE));

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl toolbarProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseToolbarActivity.class), "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;");
        properties[0] = toolbarProperty;
        $$delegatedProperties = properties;
    }

    public final Toolbar getToolbar() {
        return (Toolbar) this.toolbarDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Subclasses call this themselves; onCreate does not call it.
     */
    public final void applyStatusBarStyle() {
        String string = getString(R.string.enable_status_bar_light_mode);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.enable_status_bar_light_mode)");
        // parseBoolean is true only for "true" in any letter case. Any other resource text means
        // the non-light path.
        boolean lightMode = Boolean.parseBoolean(string);
        if (getWindow() != null) {
            getWindow().clearFlags(67108864);
            getWindow().addFlags(Integer.MIN_VALUE);
            if (lightMode) {
                CommonUtils.setLightSystemBars(this);
            } else {
                CommonUtils.setFullscreenLayout(this);
            }
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            // A color of 0 is fully transparent ARGB, so the content behind the bar shows through.
            window.setStatusBarColor(0);
        }
        // The back icon is set even when there is no window.
        setToolbarNavigationIcon(R.drawable.ic_toolbar_back);
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            CommonUtils.addStatusBarPaddingToolbar(toolbar);
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        // The base context is wrapped before it is attached, so resources loaded later use the
        // chosen locale.
        super.attachBaseContext(CommonUtils.wrapWithLocale(context));
    }

    public abstract int getLayoutId();

    public void initData() {
    }

    public void initListeners() {
    }

    public void initViews() {
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        AppLogger appLogger = AppLogger.getInstance();
        String message = getClass().getSimpleName().concat(" onCreate");
        appLogger.getClass();
        AppLogger.log(message);
        // The layout must be set before the hooks run, so they can find their views.
        setContentView(getLayoutId());
        initListeners();
        initViews();
        initData();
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
    public final boolean onMenuItemClick(MenuItem item) {
        return true;
    }

    @Override
    public final void onPause() {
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
    public final void onStart() {
        super.onStart();
        AppLogger appLogger = AppLogger.getInstance();
        String message = getClass().getSimpleName().concat(" onStart");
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

    /**
     * Empty hook that subclasses may override; it only checks that view is not null.
     */
    public void onToolbarRightTextClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public void setToolbarNavigationIcon(int drawableId) {
        // A null drawable skips tinting and is passed on, which leaves the toolbar without a
        // navigation icon.
        Drawable drawable = ContextCompat.getDrawable(this, drawableId);
        if (drawable != null) {
            // MULTIPLY scales each of the icon's color channels by default_toolbar_text_color.
            drawable.setColorFilter(ContextCompat.getColor(this, R.color.default_toolbar_text_color), PorterDuff.Mode.MULTIPLY);
        }
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setNavigationIcon(drawable);
        }
        Toolbar toolbar2 = getToolbar();
        if (toolbar2 != null) {
            // Navigation clicks are routed to onBackPressed.
            toolbar2.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BaseToolbarActivity.this.onBackPressed();
                }
            });
        }
    }
}
