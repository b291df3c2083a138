/*
 * Decides whether this pager takes over a touch gesture when its page at index 1 is showing and
 * the gesture starts inside a calendar view among its descendants. Each touch point is compared,
 * in raw screen coordinates, with the calendar's on-screen bounds. The down position is stored,
 * and later move events are measured against it. The calendar view and the system touch slop are
 * each looked up lazily on first use and then cached.
 */
package com.zaldadex.daily.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import kotlin.LazyKt;

import kotlin.Lazy;

import com.zaldadex.daily.detail.workouts.calendar.WorkoutCalendarView;

import kotlin.jvm.functions.Function0;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class WorkoutsViewPager extends ViewPager {
    /**
     * Looked up only on first access, and the result of that first lookup is kept, including null.
     */
    public final Lazy calendarView = LazyKt.lazy(new CalendarViewFinder());
    /**
     * Reused on every event so that no new objects are allocated while touches are handled.
     */
    public final Rect calendarRect = new Rect();
    public final int[] locationOnScreen = new int[2];
    public final Lazy scaledTouchSlop = LazyKt.lazy(new TouchSlopProvider());
    /**
     * Raw screen position of the last down event that landed inside the calendar.
     */
    public float downX;
    public float downY;

    public WorkoutsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // On the calendar page, take over horizontal drags that start inside the calendar view
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        WorkoutCalendarView calendarView;
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        if ((calendarView = getCalendarView()) != null && getCurrentItem() == 1) {
            boolean contains = false;
            calendarView.getDrawingRect(calendarRect);
            // Raw event coordinates are screen-based, so the view-local drawing rect is shifted by
            // the view's screen position. For example, a rect of 0,0,1080,600 at screen (0,400)
            // becomes 0,400,1080,1000.
            calendarView.getLocationOnScreen(locationOnScreen);
            int left = locationOnScreen[0];
            calendarRect.offset(left, locationOnScreen[1]);
            contains = calendarRect.contains(x, y);
            if (contains) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN -> {
                        downX = ev.getRawX();
                        downY = ev.getRawY();
                    }
                    case MotionEvent.ACTION_MOVE -> {
                        float deltaX = ev.getRawX() - downX;
                        float deltaY = ev.getRawY() - downY;
                        // Intercepts only when the drag is mostly horizontal and longer than the
                        // slop. For example, with a delta of (30,10) and a slop of 24, the pager
                        // intercepts.
                        if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > getMTouchSlop()) {
                            return true;
                        }
                    }
                    default -> { }
                }
            }
        }
        // In every other case the normal ViewPager logic decides.
        return super.onInterceptTouchEvent(ev);
    }

    private WorkoutCalendarView getCalendarView() {
        return (WorkoutCalendarView) calendarView.getValue();
    }

    private class CalendarViewFinder implements Function0 {
        @Override
        public Object invoke() {
            // Searches this pager's own view subtree.
            return findViewById(R.id.calendarView);
        }
    }

    private int getMTouchSlop() {
        return ((Number) scaledTouchSlop.getValue()).intValue();
    }

    private class TouchSlopProvider implements Function0 {

        @Override
        public Object invoke() {
            // A distance in pixels, scaled for the screen density.
            return ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
    }
}
