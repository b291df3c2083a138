// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): the navigator
// that lays out its adapter's tab titles in a row (sharing the width when fixedTabs, scrolling
// otherwise), puts the adapter's indicator behind them, and moves both with the pager: titles are told
// how far the pager has left or entered them and which one is selected, and the row scrolls the
// selected title into view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;

/**
 * Where the library's navigator steps its titles through a helper that works out the scroll
 * direction, this stub reports every scroll as left to right. Its row also never scrolls with the
 * pager's drag; it moves only when a page is selected or on layout.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    public HorizontalScrollView scrollView;
    public LinearLayout titleContainer;
    public FrameLayout indicatorContainer;
    public IPagerIndicator indicator;
    public final ArrayList<PositionData> positions = new ArrayList<>();
    /** Titles share the whole width instead of scrolling. */
    public boolean fixedTabs;
    /** Leaves the row where it is when the selection changes. */
    public boolean skipScroll;
    /** Scrolls the selected title to pivotFraction of the width, rather than just into view. */
    public boolean centerSelected;
    public float pivotFraction = 0.5f;
    public boolean smoothScroll = true;

    private CommonNavigatorAdapter adapter;
    private int selectedIndex;
    private float lastOffset;
    private int lastPosition;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter newAdapter) {
        if (adapter == newAdapter) {
            return;
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        if (titleContainer != null) {
            init();
        }
    }

    private int count() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private void init() {
        removeAllViews();
        positions.clear();
        FrameLayout content = new FrameLayout(getContext());
        indicatorContainer = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (fixedTabs) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adapter == null) {
            return;
        }
        int count = count();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = fixedTabs
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        selectedIndex = Math.max(0, Math.min(selectedIndex, count - 1));
        updateTitles(selectedIndex, 0f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null || titleContainer == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = v.getLeft();
            data.top = v.getTop();
            data.right = v.getRight();
            data.bottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView measurable = (IMeasurablePagerTitleView) v;
                data.contentLeft = measurable.getContentLeft();
                data.contentTop = measurable.getContentTop();
                data.contentRight = measurable.getContentRight();
                data.contentBottom = measurable.getContentBottom();
            } else {
                data.contentLeft = data.left;
                data.contentTop = data.top;
                data.contentRight = data.right;
                data.contentBottom = data.bottom;
            }
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(lastPosition, lastOffset, 0);
        }
        scrollToSelected(false);
    }

    /** Tells each title how much of it the pager shows: position is left by offset, the next one entered by it. */
    private void updateTitles(int position, float offset) {
        if (titleContainer == null) {
            return;
        }
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            if (!(v instanceof IPagerTitleView)) {
                continue;
            }
            IPagerTitleView title = (IPagerTitleView) v;
            // The direction flag is always true here, whichever way the pager is actually moving.
            if (i == position) {
                title.onLeave(offset, true);
            } else if (i == position + 1) {
                title.onEnter(offset, true);
            } else {
                title.onLeave(1f, true);
            }
            // Every title gets onSelected or onDeselected again on each scroll step. The library
            // tells only the titles whose selection has changed.
            if (i == selectedIndex) {
                title.onSelected();
            } else {
                title.onDeselected();
            }
        }
    }

    private void scrollToSelected(boolean animate) {
        if (scrollView == null || skipScroll || selectedIndex >= positions.size()) {
            return;
        }
        PositionData data = positions.get(selectedIndex);
        int target;
        if (centerSelected) {
            target = (int) (data.horizontalCenter() - scrollView.getWidth() * pivotFraction);
        } else if (scrollView.getScrollX() > data.left) {
            target = data.left;
        } else if (scrollView.getScrollX() + getWidth() < data.right) {
            target = data.right - getWidth();
        } else {
            return;
        }
        if (animate && smoothScroll) {
            scrollView.smoothScrollTo(target, 0);
        } else {
            scrollView.scrollTo(target, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        lastPosition = position;
        lastOffset = positionOffset;
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        updateTitles(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        if (positionOffsetIsIdle()) {
            lastPosition = position;
            if (indicator != null) {
                indicator.onPageScrolled(position, 0f, 0);
            }
        }
        updateTitles(lastPosition, lastOffset);
        scrollToSelected(true);
    }

    private boolean positionOffsetIsIdle() {
        return lastOffset == 0f;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds directly. The library instead asks the adapter to notify its observers, and the
        // rebuild happens through them.
        init();
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
