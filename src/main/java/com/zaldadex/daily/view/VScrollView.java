/*
 * ScrollView that lets horizontal swipes pass to its children and leaves vertical ones to normal
 * scroll interception.
 */
package com.zaldadex.daily.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VScrollView extends ScrollView {

    /**
     * Raw screen coordinates of the last ACTION_DOWN, so the comparison is unaffected by the
     * scroll offset.
     */
    public float downX;

    public float downY;

    public VScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float lastX = ev.getRawX();
                float lastY = ev.getRawY();
                float distanceX = lastX - downX;
                float distanceY = lastY - downY;
                //滑动的水平距离大于垂直距离，则不对子View拦截，由子View自己处理
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
