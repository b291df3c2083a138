/*
 * A pager page of the today screen that shows recent drinks in a horizontal list. onBind points
 * the new-entry view at the home fragment and reads the recent types, hiding the recent group when
 * there are none. It then attaches a horizontal layout manager, a spacing decoration and a
 * RecentAdapter to the list. transformPage shifts the page left by its own width.
 */
package app.history;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import renbezo.view.DispatchClickListener;

import app.helper.AppHelper;
import app.ui.widget.TabSpacingDecoration;

import kotlin.jvm.internal.Ref;

import pager.PageBase;

import picker.PickerValues;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class RecentSectionPage extends PageBase {
    public final TodayFragment home;

    public RecentSectionPage(TodayFragment home, int layoutId) {
        super(layoutId);
        this.home = home;
    }

    @Override
    public final void transformPage(PageBase.PageState state, ViewGroup parent, View view) {
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        // Example: a view 1080 px wide gets translationX -1080, one full width to the left.
        state.translationX = -view.getWidth();
    }

    @Override
    public final void onBind(View view) {
        TodayFragment home = this.home;
        View viewNew = view.findViewById(R.id.viewNew);
        viewNew.setOnClickListener(new DispatchClickListener(home, 18));

        View rvGroup = view.findViewById(R.id.groupRecent);
        RecyclerView rvRecent = (RecyclerView) view.findViewById(R.id.rvRecent);

        Ref.ObjectRef recentRef = new Ref.ObjectRef();
        ArrayList list = PickerValues.getRecentTypes();
        recentRef.element = list;

        // An empty list hides the whole group with GONE, which also frees its space. The adapter
        // is still set below.
        rvGroup.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);

        Context context = home.getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps items in normal rather
        // than reversed order.
        rvRecent.setLayoutManager(new LinearLayoutManager(context, 0, false));
        Activity activity = home.requireActivity();
        rvRecent.addItemDecoration(new TabSpacingDecoration(activity));
        rvRecent.setAdapter(new RecentAdapter(recentRef, home));
    }
}
