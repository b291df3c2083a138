/*
 * Draws a row of thin bar markers, one for each onboarding page, and fills every marker up to the
 * current page. The page count comes from `maxPageCount`, or from the pager's adapter when that
 * count is 0. A pager with an adapter must be set first; otherwise an update does nothing. Each
 * update removes and rebuilds every marker.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.helper.AppHelper;
import dates.DateUtils;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class NewUserGuideFlagView extends LinearLayout {
    /**
     * The value 0 means the adapter's page count is used instead.
     */
    public int maxPageCount;
    public ViewPager pager;

    public NewUserGuideFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap();
        Intrinsics.checkNotNullParameter(context, AppHelper.decodeString("", ""));
        Intrinsics.checkNotNullParameter(attrs, AppHelper.decodeString("", ""));
    }

    /**
     * Treats `currentPageIndex` as counting from 1: marker i is filled when i is at most the
     * index. With 4 pages and an index of 2, two gradient markers and two grey ones are drawn, and
     * an index of 0 fills none.
     */
    public final void updatePageIndicators(int currentPageIndex) {
        if (pager == null || pager.getAdapter() == null) return;

        PagerAdapter adapter = pager.getAdapter();
        int totalPages = (maxPageCount == 0) ? adapter.getCount() : maxPageCount;
        // Clears the old markers so repeated calls do not add to the row.
        removeAllViews();

        for (int i = 1; i <= totalPages; i++) {
            View marker = new View(getContext());
            // Each marker is 20 by 2 units, converted to pixels through `DateUtils.toPixels`.
            LayoutParams params = new LayoutParams(
                    DateUtils.toPixels(getContext(), 20F), DateUtils.toPixels(getContext(), 2F)
            );
            marker.setLayoutParams(params);
            int margin = DateUtils.toPixels(getContext(), 5F);
            if (i != 0) {
                params.setMargins(margin, 0, 0, 0);
            }
            marker.setBackgroundResource(
                    (i <= currentPageIndex) ? R.drawable.bg_round_gradient_r_3 : R.drawable.bg_round_solid_c1c7cd_r_3
            );
            addView(marker);
        }
    }

    public final int getMaxPageCount() {
        return maxPageCount;
    }

    public final ViewPager getPager() {
        return pager;
    }

    public final void setMaxPageCount(int maxPages) {
        maxPageCount = maxPages;
    }

    public final void setPager(ViewPager viewPager) {
        pager = viewPager;
    }
}
