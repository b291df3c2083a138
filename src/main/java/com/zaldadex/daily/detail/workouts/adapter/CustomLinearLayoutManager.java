/*
 * Custom measuring for a LinearLayoutManager: the overridden i0 turns the incoming width and
 * height specs into sizes and passes them, together with field b, to RecyclerView.e. When G() is
 * positive, it measures the itemView of the object that recycler.i returns, with unbounded parent
 * specs. That view's size plus margins is used for any dimension whose mode is not EXACTLY.
 * Otherwise any dimension that is not EXACTLY gets 0.
 */
package com.zaldadex.daily.detail.workouts.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void i0(RecyclerView.Recycler recycler, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        if (G() > 0) {
            // Both parent specs are UNSPECIFIED with size 0, so the child spec follows the item's
            // own layout params and the item is measured at its natural size.
            int measSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int measSpec2 = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int itemWidth = 0;
            int itemHeight = 0;
            try {
                View item_view = recycler.i(Long.MAX_VALUE, 0).itemView;
                if (item_view != null) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) item_view.getLayoutParams();
                    int widthSpec2 = ViewGroup.getChildMeasureSpec(
                            measSpec, this.I() + this.J(), params.width);
                    int heightSpec2 = ViewGroup.getChildMeasureSpec(
                            measSpec2, this.K() + this.H(), params.height);
                    item_view.measure(widthSpec2, heightSpec2);
                    // Margins are added, so an item measured 300 px wide with 8 px left and right
                    // margins yields 316.
                    itemWidth = item_view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                    itemHeight = item_view.getMeasuredHeight() + params.topMargin + params.bottomMargin;
                }
            } catch (Exception e) {
                // Any failure leaves itemWidth and itemHeight at 0, so dimensions that are not
                // EXACTLY then collapse to 0.
                e.printStackTrace();
            }
            // An EXACTLY spec keeps its size; AT_MOST or UNSPECIFIED take the item size, even when
            // it is larger than an AT_MOST limit.
            RecyclerView.e(this.b,
                    widthMode == View.MeasureSpec.EXACTLY ? widthSize : itemWidth,
                    heightMode == View.MeasureSpec.EXACTLY ? heightSize : itemHeight);
            return;
        }
        int width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : 0;
        int height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : 0;
        RecyclerView.e(this.b, width, height);
    }
}
