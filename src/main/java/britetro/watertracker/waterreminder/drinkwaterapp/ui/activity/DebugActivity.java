/*
 * Binds the debug screen's controls. `initData` sets each switch from a `UserPreferences` value
 * and then attaches a toggle listener. It also gives each row layout a click listener, and several
 * of those are shared dispatcher classes picked by an integer argument. Every view is fetched
 * through `findCachedView`, which backs each id's lookup with `viewCache`.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.dao.UserPreferences;
import app.handlers.ClickHandler;
import app.handlers.DebugCheckedListener;
import app.handlers.DebugClickListener;
import app.handlers.DebugOnClickListener;
import app.handlers.DebugSwitchListener;
import app.handlers.DebugSwitchListenerF;
import app.handlers.DebugToggleListener;

import renbezo.view.ConfirmClickListener;
import renbezo.view.DispatchClickListener;

import java.util.LinkedHashMap;

import kotlin.reflect.KProperty;

import ui.base.BaseToolbarActivity;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class DebugActivity extends BaseToolbarActivity {
    public static final int initialValue = 0; // read by the shared dispatchers (renbezo/view, app/background) as they stand
    public static final int DEFAULT_VALUE = 0;

    /**
     * Maps a view id to its `View`. It starts empty and is filled only by `findCachedView`.
     */
    public final LinkedHashMap viewCache;

    public DebugActivity() {
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final void initData() {
        // Every id used here must exist in `activity_debug`. If one is missing, `findCachedView`
        // returns null and the chained call on it throws.
        SwitchCompat switchCompat = (SwitchCompat) this.findCachedView(R.id.switch_guide);
        UserPreferences userPreferences = UserPreferences.INSTANCE;
        // The checked state is set before any listener is attached. That way the initial value
        // does not fire the toggle handler. The same order is kept for every switch below.
        switchCompat.setChecked(userPreferences.isReminderEnabled());
        ((SwitchCompat) this.findCachedView(R.id.switch_guide)).setOnCheckedChangeListener(new DebugSwitchListener());
        // The remaining switches read delegated preference properties by their index
        KProperty<Object>[] properties = UserPreferences.propertyDelegates;
        ((SwitchCompat) this.findCachedView(R.id.switch_splash)).setChecked((Boolean) UserPreferences.quickStartPref.getValue(userPreferences, properties[27]));
        ((SwitchCompat) this.findCachedView(R.id.switch_splash)).setOnCheckedChangeListener(new DebugToggleListener());
        ((SwitchCompat) this.findCachedView(R.id.switch_exact_alarm)).setChecked((Boolean) UserPreferences.rewardsEnabled.getValue(userPreferences, properties[39]));
        ((SwitchCompat) this.findCachedView(R.id.switch_exact_alarm)).setOnCheckedChangeListener(new DebugCheckedListener(0));
        ((SwitchCompat) this.findCachedView(R.id.switch_splash_refillad)).setChecked((Boolean) UserPreferences.darkModeEnabled.getValue(userPreferences, properties[29]));
        ((SwitchCompat) this.findCachedView(R.id.switch_splash_refillad)).setOnCheckedChangeListener(new DebugSwitchListenerF());
        ((LinearLayout) this.findCachedView(R.id.ll_custom_capacity)).setOnClickListener(new DispatchClickListener(this, 1));
        ((LinearLayout) this.findCachedView(R.id.ll_cups_num)).setOnClickListener(new ClickHandler(this, 0));
        ((LinearLayout) this.findCachedView(R.id.ll_achievement)).setOnClickListener(new DebugClickListener(this, 1));
        ((LinearLayout) this.findCachedView(R.id.ll_tixing)).setOnClickListener(new DebugOnClickListener(this, 1));
        ((LinearLayout) this.findCachedView(R.id.ll_rateus)).setOnClickListener(new ConfirmClickListener(this, 1));
        ((SwitchCompat) this.findCachedView(R.id.switch_event)).setChecked((Boolean) UserPreferences.hasRated.getValue(userPreferences, properties[28]));
        ((SwitchCompat) this.findCachedView(R.id.switch_event)).setOnCheckedChangeListener(new DebugCheckedListener(1));
        ((LinearLayout) this.findCachedView(R.id.ll_crash)).setOnClickListener(new DebugClickListener(this, 0));
        ((LinearLayout) this.findCachedView(R.id.ll_tixing_strategy)).setOnClickListener(new DebugOnClickListener(this, 0));
    }

    @Override
    public final int getLayoutId() {
        // `BaseToolbarActivity` inflates this layout, and `initData` looks its ids up.
        return R.layout.activity_debug;
    }

    // Looks up a view by id and caches it once found
    public final View findCachedView(int id) {
        // Looks in the cache first, so repeated lookups of the same id skip `findViewById`.
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        View found = null;
        // On a cache miss the activity is searched. Only a non-null result is stored, so a missing
        // id is looked up again on each call.
        if (view == null) {
            View created = this.findViewById(id);
            if (created != null) {
                cache.put(id, created);
                found = created;
            }

            // This is null when the id is not in the current view tree.
            return found;
        }

        // Cache hit: the stored view is returned without touching the hierarchy.
        return view;
    }
}
