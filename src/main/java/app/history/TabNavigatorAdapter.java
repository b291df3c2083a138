/*
 * Supplies the MagicIndicator tab strip with one title view per history page and a rounded white
 * line indicator. The count and titles come from HistoryFragment's lazy lists. Each title view
 * switches the pager through a TabClickListener that holds its index.
 */
package app.history;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.List;

import analytics.Analytics;
import app.ui.widget.ClipTextView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class TabNavigatorAdapter extends CommonNavigatorAdapter {

    public final HistoryFragment fragment;

    public TabNavigatorAdapter(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        HistoryFragment fragment = this.fragment;
        // The count follows the page list, and a null list is treated as zero tabs.
        return (List) fragment.tabFragments.getValue() == null ? 0 : ((List) fragment.tabFragments.getValue()).size();
    }

    @Override
    public LinePagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);

        float dimension = context.getResources().getDimension(R.dimen.dp_36);
        indicator.setLineHeight(dimension);
        // A radius of half the line height gives the indicator fully rounded ends.
        indicator.setRoundRadius(dimension / 2);
        indicator.setColors(fragment.requireActivity().getResources().getColor(R.color.white));

        return indicator;
    }

    @Override
    public ClipTextView getTitleView(Context context, int index) {
        final HistoryFragment fragment = this.fragment;

        int maxSize;
        try {
            // The maximum text size is the sp_16 dimension converted from pixels to sp; any
            // exception falls back to 16.
            maxSize = (int) Analytics.pxToSp(fragment.requireActivity(), fragment.getResources().getDimensionPixelSize(R.dimen.sp_16));
        } catch (Exception e) {
            maxSize = 16;
        }

        ClipTextView clipTextView = new ClipTextView(context);
        // The index is used directly on tabTitles, so the titles list needs at least as many
        // entries as there are pages.
        clipTextView.setText((String) ((List) fragment.tabTitles.getValue()).get(index));
        clipTextView.setMaxTextSize(maxSize);
        // Width of the screen in portrait, height otherwise
        Resources resources = fragment.requireActivity().getResources();
        int orientation = resources.getConfiguration().orientation;
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT.
        int screenWidth = orientation == 1 ? displayMetrics.widthPixels : displayMetrics.heightPixels;
        int width = screenWidth - (((int) fragment.getResources().getDimension(R.dimen.dp_30)));
        // Each tab gets a quarter of the screen size minus the 30dp margin. For example, 1080 px
        // minus 90 px (30dp at 3x density) is 990, and integer division gives 247 px per tab.
        clipTextView.setWidth(width / 4);
        clipTextView.setTextColor(fragment.requireActivity().getResources().getColor(R.color.white_70));
        clipTextView.setClipColor(fragment.requireActivity().getResources().getColor(R.color.main_blue));
        clipTextView.setOnClickListener(new TabClickListener(fragment, index));
        return clipTextView;
    }
}
