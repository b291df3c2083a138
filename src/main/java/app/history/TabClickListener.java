/*
 * Moves the history ViewPager to a fixed tab position when a tab title is clicked.
 */
package app.history;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class TabClickListener implements View.OnClickListener {

    public final HistoryFragment fragment;
    public final int position;

    public TabClickListener(HistoryFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The pager is looked up at click time through the fragment's cache, so it is the one in
        // the current layout.
        ViewPager viewPager = (ViewPager) fragment.findCachedViewById(R.id.view_pager);
        viewPager.setCurrentItem(position);
    }
}
