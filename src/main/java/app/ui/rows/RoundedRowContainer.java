/*
 * A rounded, white, vertical container for rows. It holds a row list, a listener, a RowStyle and
 * many styling fields, which the shown code only initialises. The constructor sets the
 * orientation, background and horizontalPadding, then sets a 15 dp corner radius through
 * setRadius.
 */
package app.ui.rows;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import java.util.ArrayList;

import rowbase.RowDescriptor;

public final class RoundedRowContainer extends RoundedLinearLayout {

    public Context context;
    public int radius = -1;
    public ArrayList<RowDescriptor> rows;
    public RowActionListener listener;
    public int strokeWidth = -1;
    /**
     * 16 is the value of Gravity.CENTER_VERTICAL.
     */
    public int gravity = 16;
    public int elevation;
    public int dividerHeight;
    public int horizontalPadding;
    public Typeface headerTypeface;
    public RowStyle style;
    public int strokeColor = -1;
    public int dividerColor;
    public int iconSize;
    public boolean showDivider;
    public int headerSize;
    public int headerColor;
    public int headerRes;
    public int backgroundRes;
    public int headerBottomPadding;
    public int itemPadding;
    public int dividerMarginLeft = -1;
    public int dividerMarginRight = -1;

    public RoundedRowContainer(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(android.R.color.white);
        // This is 20 dp in pixels; at density 3.0 it gives 60. It is only stored in the field and
        // is not applied as the view's padding.
        horizontalPadding = (int) (context.getResources().getDisplayMetrics().density * 20);
        // Runs after the superclass is built, so the clip path has zero size until the first
        // layout.
        setRadius(15);
    }
}
