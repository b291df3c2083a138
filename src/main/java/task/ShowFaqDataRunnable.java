package task;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.cylalor.faqlib.activity.FAQActivity;
import com.cylalor.faqlib.activity.FaqDataCallback;
import com.cylalor.faqlib.activity.FaqItemDecoration;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * Runs on the UI thread with the flattened rows and the sections: fills both lists, scrolls to
 * the entry or tab that the screen was opened with, and keeps the tab strip on the section that
 * fills the list.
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
    public final void run() {
        final FAQActivity activity = callback.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.items.clear();
        activity.items.addAll(items);
        activity.sections.clear();
        activity.sections.addAll(sections);

        activity.tabAdapter = activity.new TabAdapter(activity.sections);
        activity.tabView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.tabView.setAdapter(activity.tabAdapter);

        activity.itemAdapter = activity.new FaqItemAdapter(activity.items);
        activity.layoutManager = new LinearLayoutManager(activity);
        activity.recyclerView.setLayoutManager(activity.layoutManager);
        activity.recyclerView.addItemDecoration(new FaqItemDecoration(activity,
                activity.getResources().getDimensionPixelSize(R.dimen.faq_section_spacing),
                activity.getResources().getDimensionPixelSize(R.dimen.faq_list_bottom_spacing)));
        activity.recyclerView.setAdapter(activity.itemAdapter);
        activity.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                activity.updateSelectedSection(activity.layoutManager.findFirstVisibleItemPosition(),
                        activity.layoutManager.findLastVisibleItemPosition());
            }
        });

        if (activity.itemPosition >= 0 && activity.itemPosition < activity.items.size()) {
            // Opened on one entry: it starts open and at the top.
            activity.itemAdapter.expandState.setExpandedPosition(activity.itemPosition);
            activity.layoutManager.scrollToPositionWithOffset(activity.itemPosition, 0);
        } else if (activity.tabPosition >= 0) {
            activity.scrollToSection(activity.tabPosition);
        }
        int tab = activity.tabPosition >= 0 && activity.tabPosition < activity.sections.size() ? activity.tabPosition : FAQActivity.INITIAL_INDEX;
        activity.tabAdapter.selectedIndex = tab;
        activity.selectTab(tab);
    }
}
