/*
 * Lets touches inside the dialog's content pass through unconsumed, and hands touches outside the
 * content to the dialog as outside events.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect offset) {
        this.dialog = dialog;
        this.left = offset.left;
        this.top = offset.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int left, top, right, bottom;
        View content = v.findViewById(android.R.id.content);
        // Content bounds are shifted by the offset captured at construction; offset (10,20) with
        // content at (0,0) sized 100x50 gives the box 10..110 by 20..70.
        left = this.left + content.getLeft();
        top = this.top + content.getTop();
        right = left + content.getWidth();
        bottom = top + content.getHeight();
        boolean inBounds = new RectF(left, top, right, bottom).contains(event.getX(),
                event.getY());
        if (inBounds) {
            return false;
        }
        MotionEvent copy = MotionEvent.obtain(event);
        int action = event.getAction();
        // Action 1 is ACTION_UP and 4 is ACTION_OUTSIDE, so a lift outside the content becomes an
        // outside event.
        if (action == 1) {
            action = 4;
            copy.setAction(action);
        }
        // Below API 28 the copy is overwritten as ACTION_DOWN, placed one pixel past the window
        // touch slop beyond the top-left corner.
        if (Build.VERSION.SDK_INT < 28) {
            copy.setAction(0);
            copy.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        v.performClick();
        return dialog.onTouchEvent(copy);
    }
}
