/*
 * Fills the FAQ screen once loading ends: it copies the lists into the activity, builds the tab
 * strip and entry list, ties scrolling to the tab selection, then jumps to the requested entry or
 * section.
 */
package task;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.cylalor.faqlib.activity.FAQActivity;
import com.cylalor.faqlib.activity.FaqDataCallback;
import com.cylalor.faqlib.activity.FaqItemDecoration;

/**
 * Shows the loaded FAQ on the UI thread: the tab strip, the list of titles and entries, the tab that
 * follows the scrolling, and the tab or entry the screen was opened at (that entry opened).
 */
public final class ShowFaqDataRunnable implements Runnable {
    public final FaqDataCallback callback;
    public final ArrayList items;
    public final ArrayList sections;

    public ShowFaqDataRunnable(FaqDataCallback callback, ArrayList items, ArrayList sections) {
        this.callback = callback;
        this.items = items;
        this.sections = sections;
    }

    @Override
    public void run() {
        final FAQActivity activity = callback.activity;
        // Loading may end after the user left; views of a finishing or destroyed activity are not
        // touched.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The activity's own lists are cleared and refilled rather than replaced, and the adapters
        // below are built on them.
        activity.items.clear();
        activity.items.addAll(items);
        activity.sections.clear();
        activity.sections.addAll(sections);

        activity.tabAdapter = activity.new TabAdapter(activity.sections);
        activity.tabView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        activity.tabView.setAdapter(activity.tabAdapter);

        activity.layoutManager = new LinearLayoutManager(activity);
        activity.itemAdapter = activity.new FaqItemAdapter(activity.items);
        activity.recyclerView.setLayoutManager(activity.layoutManager);
        // 16 dp in pixels: at density 2.0 this is 32 px, used for both spacing values of the
        // decoration.
        int spacing = (int) (16 * activity.getResources().getDisplayMetrics().density);
        activity.recyclerView.addItemDecoration(new FaqItemDecoration(activity, spacing, spacing));
        activity.recyclerView.setAdapter(activity.itemAdapter);
        activity.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll passes the visible range so the tab of the section in view can be
                // highlighted.
                activity.updateSelectedSection(activity.layoutManager.findFirstVisibleItemPosition(),
                        activity.layoutManager.findLastVisibleItemPosition());
            }
        });

        // A valid entry position wins over the tab: that entry is expanded and scrolled to the
        // top; otherwise a non-negative tab position is scrolled to.
        if (activity.itemPosition >= 0 && activity.itemPosition < activity.items.size()) {
            activity.itemAdapter.expandState.setExpandedPosition(activity.itemPosition);
            activity.layoutManager.scrollToPositionWithOffset(activity.itemPosition, 0);
        } else if (activity.tabPosition >= 0) {
            activity.scrollToSection(activity.tabPosition);
        }
        // A negative tab position selects the first tab, 0.
        activity.tabAdapter.selectedIndex = Math.max(activity.tabPosition, 0);
        activity.selectTab(activity.tabAdapter.selectedIndex);
    }
}
