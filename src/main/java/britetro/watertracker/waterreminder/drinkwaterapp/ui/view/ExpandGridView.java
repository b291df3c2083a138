/*
 * Lets a grid take the full height of its content instead of scrolling within a fixed height, by
 * measuring it with a very large AT_MOST height limit.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * GridView that expands to wrap its content height.
 */
public class ExpandGridView extends GridView {

    public ExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by two bits because a MeasureSpec keeps its mode in the top
        // two bits, so the size must fit in the remaining 30.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST
        );
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
