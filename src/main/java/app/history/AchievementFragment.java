/*
 * Shows the user's achievements as a vertical list of groups, each with its title, a reached/total
 * count and a nested list of its achievements. initViews fetches the achievement DAO, and initData
 * builds the list adapter and starts a BackgroundTask on a new thread to load the groups. The same
 * task is started again when the subscribed event arrives in onEvent. When the fragment is shown
 * again, a position passed in its arguments is scrolled to once and then removed. Views are looked
 * up through an id-keyed cache that is emptied when the view hierarchy is destroyed.
 */
package app.history;

import kotlin.Pair;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;
import app.dao.AchievementDao;
import app.helper.AppHelper;
import app.util.CommonUtils;
import ui.base.CallbackFragment;

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;
import britetro.watertracker.waterreminder.drinkwaterapp.data.DataRepository;

public final class AchievementFragment extends CallbackFragment {
    public static final int defaultPosition = 0;
    /**
     * DAO taken from the DataRepository singleton in initViews.
     */
    public AchievementDao repository;
    /**
     * Adapter for the outer list. It stays null until initData assigns it.
     */
    public BaseQuickAdapter adapter;
    /**
     * Maps a view id to the View found under the fragment's root. findCachedView fills it and
     * onViewDestroyed empties it.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // Only the transition to shown does any work. Hiding the fragment does nothing.
        if (!hidden) {
            Bundle arguments = this.getArguments();
            int position;
            if (arguments != null) {
                // -1 means no position was passed, both when the arguments bundle is missing and
                // when the key is absent.
                position = arguments.getInt(AppHelper.decodeString("", ""), -1);
            } else {
                position = -1;
            }
            if (position != -1) {
                ((RecyclerView) this.findCachedView(R.id.recycler_view)).scrollToPosition(position);
                Bundle newArg = this.getArguments();
                if (newArg != null) {
                    // Removing the key makes the scroll a one-time request. Later show events read
                    // -1 and leave the list where the user left it.
                    newArg.remove(AppHelper.decodeString("", ""));
                }
            }

            Analytics.logEvent(AppHelper.decodeString("", ""));
        }
    }

    @Override
    public final String[] listEvents() {
        // The single event name this fragment subscribes to. onEvent reacts to it.
        return new String[] {AppHelper.decodeString("", "")};
    }

    @Override
    public final void onEvent(String key, Object... params) {
        // These checks throw at once if the key or the params array is null.
        Intrinsics.checkNotNullParameter(key, AppHelper.decodeString("", ""));
        Intrinsics.checkNotNullParameter(params, AppHelper.decodeString("", ""));
        if (Intrinsics.areEqual(key, AppHelper.decodeString("", ""))) {
            // Reloads the achievement data off the main thread, using the same task that initData
            // starts.
            new Thread(new app.background.BackgroundTask(this, 9)).start();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_achievement;
    }

    @Override
    public final void onViewDestroyed() {
        // Without this, findCachedView would keep returning views from the destroyed hierarchy
        // after the view is recreated.
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.onViewDestroyed();
    }

    @Override
    public final void initViews() {
        var companion = DataRepository.Companion;
        var appContext = AppHelper.getAppContext();
        // Stored for the background loading code. Nothing in this file reads it.
        this.repository = companion.getInstance(appContext).dataDao();
    }

    @Override
    public final void initData() {
        ConstraintLayout rootLayout = (ConstraintLayout) this.findCachedView(R.id.cl_root);
        CommonUtils.addStatusBarPadding(rootLayout);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        // Each item is a Pair of a string resource name (the group title) and the group's list of
        // Achievement. The outer list starts with no data.
        this.adapter = new BaseQuickAdapter(R.layout.item_achievement, (List) null) {
            @Override
            public final void convert(BaseViewHolder helper, Object item) {
                Pair pair = (Pair) item;
                AppHelper.decodeString("", "");
                Intrinsics.checkNotNullParameter(pair, AppHelper.decodeString("", ""));
                Object achievements = pair.getSecond();
                String title = (String) pair.getFirst();
                int position = AchievementFragment.defaultPosition;
                AchievementFragment fragment = AchievementFragment.this;
                // The title is resolved by resource name at bind time, then upper-cased.
                String upperTitle = AppHelper.getStringResourceByName(fragment.requireContext(), title).toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperTitle, AppHelper.decodeString("", ""));
                helper.setText(R.id.tv_title, upperTitle);

                try {
                    Iterator iterator = ((List) achievements).iterator();
                    // Counts the entries whose getReach() is true. For example, 3 reached out of
                    // 10 gives "3/10".
                    int reached = 0;

                    while (iterator.hasNext()) {
                        if (((Achievement) iterator.next()).getReach()) {
                            ++reached;
                        }
                    }

                    String progressText = reached + "/" + ((List) achievements).size();
                    SpannableString progress = new SpannableString(progressText);
                    // Colour the reached count in front of the separator
                    if (kotlin.text.StringsKt.indexOf(progress, AppHelper.decodeString("", ""), 0, false) != -1) {
                        int color = ContextCompat.getColor(fragment.requireContext(), R.color.main_blue);
                        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. With "3/10", the span
                        // covers only "3".
                        progress.setSpan(new ForegroundColorSpan(color), 0,
                                kotlin.text.StringsKt.indexOf(progress, AppHelper.decodeString("", ""), 0, false), 17);
                    }

                    helper.setText(R.id.tv_achieved, progress);
                } catch (Exception e) {
                    // If counting or formatting fails, the row keeps whatever tv_achieved text its
                    // holder already had.
                    e.printStackTrace();
                }

                RecyclerView itemRecyclerView = (RecyclerView) helper.getView(R.id.item_recycler_view);
                // A grid with span count 1 lays the achievements out in a single column.
                itemRecyclerView.setLayoutManager(new GridLayoutManager(fragment.requireContext(), 1));
                // The nested adapter receives its own ArrayList copy of the group's achievements.
                ArrayList list = new ArrayList((Collection) achievements);
                itemRecyclerView.setAdapter(new AchievementAdapter(fragment, list));
            }
        };
        RecyclerView listView = (RecyclerView) this.findCachedView(R.id.recycler_view);
        BaseQuickAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            // This call always throws, so the throw after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
            throw null;
        }

        listView.setAdapter(currentAdapter);
        // Initial data load. It runs after the adapter is attached so there is an adapter to fill.
        app.background.BackgroundTask loadTask = new app.background.BackgroundTask(this, 9);
        new Thread(loadTask).start();
    }

    /**
     * Returns the view with this id, found once under getView() and then cached.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            View root = this.getView();
            // There is no root view before the view is created or after it is destroyed. The
            // caller gets null in that case.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // An id that is not found is not cached, so a later call looks it up again.
            if (view == null) {
                return null;
            }

            cache.put(id, view);
        }

        return view;
    }
}
