/*
 * A `ViewPager` whose swipe paging can be turned off. While `scrollEnabled` is false, both touch
 * hooks return false without calling the parent, so drags neither move the pages nor are consumed.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.helper.AppHelper;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MyViewPager extends ViewPager {
    /**
     * Starts as true, so swiping works until `setScanScroll(false)` is called.
     */
    public boolean scrollEnabled = true;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap();
        Intrinsics.checkNotNullParameter(context, AppHelper.decodeString("", ""));
        Intrinsics.checkNotNullParameter(attrs, AppHelper.decodeString("", ""));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // The check runs first and short-circuits, so the parent never sees the event while
        // scrolling is disabled.
        return this.scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return this.scrollEnabled && super.onTouchEvent(ev);
    }

    /**
     * Affects only touch handling, because the paging methods themselves are not overridden here.
     */
    public final void setScanScroll(boolean isScrollEnabled) {
        this.scrollEnabled = isScrollEnabled;
    }
}
