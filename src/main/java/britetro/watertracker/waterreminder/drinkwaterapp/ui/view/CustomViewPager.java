/*
 * ViewPager whose swiping can be switched off and whose height follows the current page. When
 * swipeEnabled is false, both touch handlers return false without calling the superclass, so
 * touches are neither intercepted nor consumed. onMeasure measures the view stored under
 * currentPage in pageViews with unbounded height and then forces the pager to exactly that height.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CustomViewPager extends ViewPager {
    public int pageHeight;
    public final LinkedHashMap pageViews;
    public boolean swipeEnabled;
    public int currentPage;

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.pageHeight = 0;
        this.pageViews = new LinkedHashMap();
        this.swipeEnabled = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return this.swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        HashMap<Integer, View> pages = this.pageViews;
        // When pageViews has no more than currentPage entries, measuring is skipped and the last
        // pageHeight is reused. That value starts at 0, so an empty map gives the pager zero
        // height.
        if (pages.size() > this.currentPage) {
            View currentView = pages.get(this.currentPage);
            currentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            this.pageHeight = currentView.getMeasuredHeight();
        }

        int exactly = MeasureSpec.makeMeasureSpec(this.pageHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, exactly);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return this.swipeEnabled && super.onTouchEvent(event);
    }
}
