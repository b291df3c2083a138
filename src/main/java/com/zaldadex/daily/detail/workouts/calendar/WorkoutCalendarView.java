/*
 * Calendar view that takes every touch event for itself instead of passing it to its child views.
 */
package com.zaldadex.daily.detail.workouts.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cytevex.widget.calendarview.BaseCalendarView;

public class WorkoutCalendarView extends BaseCalendarView {
    public WorkoutCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning true for every event, ACTION_DOWN included, sends the whole gesture to this view's
     * own onTouchEvent.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
