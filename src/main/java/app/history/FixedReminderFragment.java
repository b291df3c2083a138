/*
 * Shows the list of fixed reminder times in a grid and lets the user edit it. initViews obtains
 * the DAO. initData wires the adapter callbacks and starts a background load that fills the shared
 * times list on the UI thread. Adapter callbacks pass the exact-alarm permission check before they
 * open the time dialog or recount. The dialog's TimeDialogListener then changes times and calls
 * updateSelectedCount and refreshParentActivity. Views are found through a cache that is emptied
 * when the view is destroyed.
 */
package app.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaldadex.workout.waterplan.data.WaterPlanPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.adapter.FixedTimeAdapter;
import app.background.DelayedAchievementTask;
import app.background.DispatchingCallback;
import kotlin.text.StringsKt;
import kotlin.Lazy;
import kotlin.Unit;
import app.dao.FixedTimeDao;
import app.dao.DefaultDataSeeder;
import app.dialog2.IntervalDialog;
import app.dispatch.SwitchCallback;
import kotlin.jvm.functions.Function0;
import app.helper.AppHelper;
import app.util.CommonUtils;
import ui.base.CallbackFragment;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.DataRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.data.FixedTime;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.ReminderActivity;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.CustomViewPager;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.ExpandGridView;

public final class FixedReminderFragment extends CallbackFragment {

    public static final int DEFAULT_VALUE = 0;
    public CustomViewPager viewPager;
    public FixedTimeAdapter timeAdapter;
    /**
     * getPreferences resolves this from the holder that CommonUtils.lazyInit builds around
     * PreferencesProvider.
     */
    public final Lazy preferencesHolder$delegate = CommonUtils.lazyInit(PreferencesProvider.INSTANCE);
    /**
     * TimeDialogListener shares this list and adds, edits and removes entries in it. loadTimes
     * replaces its contents on the UI thread.
     */
    public final ArrayList<FixedTime> times = new ArrayList<>();
    public FixedTimeDao repository;
    /**
     * Maps view ids to views found in the current layout.
     */
    public final LinkedHashMap<Integer, View> viewCache;

    public FixedReminderFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

    public FixedReminderFragment(CustomViewPager viewPager) {
        this();
        AppHelper.decodeString("", "");
        this.viewPager = viewPager;
    }

    @Override
    public final void initViews() {

        // loadTimes reads this field, so initViews must run before initData starts the loading
        // thread.
        this.repository = DataRepository.Companion.getInstance(AppHelper.getAppContext()).statsDao();
    }

    /**
     * Runs block only when the fragment is attached and AppHelper.checkExactAlarmPermission
     * approves the activity. Otherwise the request is dropped without notice.
     */
    public final void runIfNetworkAvailable(Function0<Unit> block) {
        if (!this.isAdded()) {
            return;
        }

        FragmentActivity requireActivity = this.requireActivity();
        AppHelper.decodeString("", "");
        if (AppHelper.checkExactAlarmPermission(requireActivity)) {
            block.invoke();
        }
    }

    @Override
    public final void initData() {

        FixedTimeAdapter timeAdapter = new FixedTimeAdapter(this.requireContext());
        this.timeAdapter = timeAdapter;
        // Edit opens the dialog for the tapped time and delete opens it for a new time. Select
        // recounts and refreshes the activity. All three go through the permission check.
        timeAdapter.editListener = time -> this.runIfNetworkAvailable(new EditTimeAction(time, this));
        timeAdapter.deleteListener = () -> this.runIfNetworkAvailable(new AddTimeAction(this));
        timeAdapter.selectListener = time -> this.runIfNetworkAvailable(new RefreshAction(this));
        ExpandGridView fixedRecycler = (ExpandGridView) this.findCachedView(R.id.fixedRecycler);
        FixedTimeAdapter adapter = this.timeAdapter;

        fixedRecycler.setAdapter(adapter);
        (new Thread(this::loadTimes)).start();
        this.updateSelectedCount();
    }

    /** Reads the saved fixed times off the main thread, then shows them in the grid. */
    public final void loadTimes() {
        List<FixedTime> saved = this.repository.getAll();
        FragmentActivity activity = this.getActivity();
        // If the fragment was detached in the meantime, the loaded rows are dropped.
        if (activity != null) {
            activity.runOnUiThread(() -> {
                this.times.clear();
                this.times.addAll(saved);
                new app.media.TaskRunnable(this, 10).run();
            });
        }
    }

    /** Tells the hosting reminder activity that the fixed times changed. */
    public static final void refreshParentActivity(FixedReminderFragment fragment) {
        // The cast expects a ReminderActivity host. Any exception, a failed cast included, is
        // printed and ignored, so the edit itself still stands.
        try {
            if (fragment.getActivity() != null) {
                FragmentActivity activity = fragment.getActivity();
                ((ReminderActivity) activity).updateReminderState(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showTimeDialog(FixedTime time) {

        if (!this.isAdded()) {
            return;
        }
        String now = CommonUtils.formatDateWithZone(System.currentTimeMillis());

        // A new time starts from the current time as formatDateWithZone formats it.
        String timeStr = time != null ? time.getTime() : now;
        int hour = 0;
        int minute = 0;
        // If splitting or parsing fails, for example when there are fewer than two parts, the
        // error is printed and the dialog opens at 0:00.
        try {
            List parts = StringsKt.split(timeStr, new String[]{AppHelper.decodeString("", "")}, false, 0);
            ArrayList<String> values = DefaultDataSeeder.defaultLabels;
            hour = Integer.parseInt(DefaultDataSeeder.normalizeNumber((String) parts.get(0)));
            minute = Integer.parseInt(DefaultDataSeeder.normalizeNumber((String) parts.get(1)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is true when editing the only selected time, or, for an unselected time, when fewer
        // than two times exist. It is false for a new time. Example: with three times and one
        // selected, editing the selected one gives a count of 1 < 2, so true. This call also
        // rewrites the count label.
        boolean onlyOneLeft = time != null ?
                time.getSelected() ?
                        this.updateSelectedCount() < 2 :
                        this.times.size() < 2 :
                false;

        IntervalDialog dialog = new IntervalDialog(this.requireContext(), hour, minute,
                time != null, onlyOneLeft);
        String title = this.getResources().getString(
                R.string.timer);
        AppHelper.decodeString("", "");
        TextView titleView = dialog.findViewById(R.id.tvDialogTitle);
        titleView.setText(title);
        // The listener receives the same time, so a null here makes the dialog add instead of
        // edit.
        dialog.callback = new TimeDialogListener(time, this);
        dialog.show();
    }

    public final int updateSelectedCount() {
        // When detached, this returns 0 and leaves the label alone, because getResources needs an
        // attached fragment.
        if (!this.isAdded()) {
            return 0;
        }

        int count = 0;
        Iterator<FixedTime> iterator = this.times.iterator();

        while (iterator.hasNext()) {
            FixedTime time = iterator.next();
            if (time.getSelected()) {
                ++count;
            }
        }

        TextView selectedText = (TextView) this.findCachedView(R.id.SelectedText);
        String text = this.getResources().getString(R.string.selected, String.valueOf(count));
        selectedText.setText(text);
        return count;
    }

    public final WaterPlanPreferences getPreferences() {
        Lazy holder = this.preferencesHolder$delegate;

        return (WaterPlanPreferences) holder.getValue();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        CustomViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            // Registers this page's view under key 1 in the pager's pageViews map.
            viewPager.pageViews.put(1, view);
        }

        return view;
    }

    /** Returns the view with the given id from this fragment's layout, caching each lookup. */
    public final View findCachedView(int id) {
        LinkedHashMap<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = this.getView();
            // Only views that are found get cached, so a miss is searched again next call. The
            // method returns null when there is no root view or the id is absent.
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache makes lookups after re-creation search the new layout.
        this.onViewDestroyed();
    }

    @Override
    public final void onViewDestroyed() {
        this.viewCache.clear();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_reminder_fixed;
    }
}
