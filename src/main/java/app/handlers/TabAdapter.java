/*
 * Supplies the reminder screen's tab strip. The tab count comes from the activity's tab list, and
 * each title is a ClipTextView labeled from modeLabels that switches the mode pager when tapped. A
 * single rounded line indicator in main_blue marks the selected tab. Sizes come from dimension
 * resources through the given Context.
 */
package app.handlers;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;

import app.ui.widget.ClipTextView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import analytics.Analytics;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.ReminderActivity;

public final class TabAdapter extends CommonNavigatorAdapter {

    public final ReminderActivity activity;

    public TabAdapter(ReminderActivity loc) {
        this.activity = loc;
    }

    @Override
    public final int getCount() {
        // A null tab list yields 0 tabs instead of throwing.
        return activity.getTabList() == null ? 0 : activity.getTabList().size();
    }

    @Override
    public final LinePagerIndicator getIndicator(Context context) {
        final LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        final Resources resources = context.getResources();
        final float dimension = resources.getDimension(R.dimen.dp_36);
        linePagerIndicator.setLineHeight(dimension);
        // Setting the radius to half the line height makes the ends fully round; for example, a
        // 36px line gets an 18px radius.
        linePagerIndicator.setRoundRadius(dimension / 2);
        linePagerIndicator.setColors(activity.getResources().getColor(R.color.main_blue));
        return linePagerIndicator;
    }

    @Override
    public final ClipTextView getTitleView(Context context, int index) {
        // 16 is used whenever the conversion below throws.
        int maxSizeSp = 16;
        try {
            // The sp_16 dimension, read in pixels, is converted back to sp for setMaxTextSize.
            maxSizeSp = (int) Analytics.pxToSp(activity, activity.getResources().getDimensionPixelSize(R.dimen.sp_16));
        } catch (Exception e) {
            // Keep the default size
        }

        final ClipTextView clipTextView = new ClipTextView(context);
        // index must be a valid position in modeLabels, since it is used directly with get.
        clipTextView.setText((String) ((List) activity.modeLabels.getValue()).get(index));
        clipTextView.setMaxTextSize(maxSizeSp);
        final Resources resources2 = context.getResources();
        clipTextView.setWidth((int) resources2.getDimension(R.dimen.dp_85));
        clipTextView.setTextColor(activity.getResources().getColor(R.color.gray_b3444));
        clipTextView.setClipColor(activity.getResources().getColor(R.color.white));
        // Each tab gets its own listener, which carries that tab's index.
        clipTextView.setOnClickListener(new TabClickListener(activity, index));
        return clipTextView;
    }
}
