/*
 * RecyclerView that notifies a MoveStopListener when scrolling comes to rest and runs smooth
 * scrolls with an accelerate-decelerate curve.
 */
package com.my.target;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class MoveStopRecyclerView extends RecyclerView {
    public MoveStopListener moveStopListener;
    
    public MoveStopRecyclerView(Context context) {
        super(context, null);
    }
    
    // notifies the listener once the scroll state becomes idle
    @Override
    public final void T(int state) {
        // Any nonzero state counts as moving, so only state 0 triggers the callback; for example,
        // T(2) does nothing and T(0) notifies.
        int dragging = state != 0 ? 1 : 0;
        
        if (dragging == 0) {
            MoveStopListener moveStopListener = this.moveStopListener;
            
            // MoveStopListener declares no methods, so the listener must be a MoveStopHandler or
            // the cast throws ClassCastException.
            if (moveStopListener != null) {
                ((MoveStopHandler) moveStopListener).onMoveStop();
            }
        }
    }
    
    // smooth scroll with an accelerate-decelerate interpolator
    @Override
    public final void f0(int dx, int dy) {
        g0(dx, dy, new AccelerateDecelerateInterpolator(), false);
    }
    
    /**
     * Passing null turns off the idle callback.
     */
    public void setMoveStopListener(MoveStopListener listener) {
        moveStopListener = listener;
    }
    
    public interface MoveStopListener {
    }
}
