/*
 * Gives each item of a RecyclerView spacing in dp, converted to pixels on each call: 10 dp
 * horizontally and 0 dp vertically. The parent's LayoutManager is cast to LinearLayoutManager, so
 * only that manager or a subclass works here. Its orientation decides which sides get the 10 dp.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class TabSpacingDecoration extends RecyclerView.ItemDecoration {

    public final Context context;
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public TabSpacingDecoration(Activity context) {
        super();
        this.context = context;
        horizontalSpacing = 10;
        verticalSpacing = 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        LinearLayoutManager linearLayout = (LinearLayoutManager) layoutManager;
        int orientation = linearLayout.getOrientation();
        int itemPosition = parent.getChildAdapterPosition(view);
        int lastItem = linearLayout.getItemCount() - 1;

        // Orientation 1 is LinearLayoutManager.VERTICAL: every item gets 10 dp on its left and
        // right, and the last item also gets the 0 dp bottom value.
        if (orientation == 1) {
            if (itemPosition == lastItem) {
                int pixels = dpToPx(verticalSpacing);
                outRect.bottom = pixels;
            }
            int pixels = dpToPx(verticalSpacing);
            outRect.top = pixels;
            pixels = dpToPx(horizontalSpacing);
            outRect.left = pixels;
            pixels = dpToPx(horizontalSpacing);
            outRect.right = pixels;
        } else {
            // Horizontal: each item gets 10 dp on its left, and the last item gets it on its right
            // too. At density 2, neighbouring items are 20 px apart, with 20 px at both ends.
            if (itemPosition == lastItem) {
                int tempValue = horizontalSpacing;
                int pixels = dpToPx(tempValue);
                outRect.right = pixels;
            }

            int pixels = dpToPx(verticalSpacing);
            outRect.top = pixels;
            pixels = dpToPx(horizontalSpacing);
            outRect.left = pixels;
            pixels = dpToPx(verticalSpacing);
            outRect.bottom = pixels;
        }
    }

    public final int dpToPx(int dp) {
        // Unit 1 is COMPLEX_UNIT_DIP, and the cast truncates any fraction of a pixel.
        return (int) TypedValue.applyDimension(1, (float) dp, context.getResources().getDisplayMetrics());
    }
}
