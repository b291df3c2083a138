/*
 * A plain holder for row styling values plus a lazily created list of row descriptors. Colour and
 * tint fields start at -1 or 0, and sizes at 0. backgroundColor holds a colour resource id rather
 * than a colour value.
 */
package app.ui.rows;

import android.graphics.Typeface;
import android.view.Gravity;

import java.util.ArrayList;

import rowbase.RowDescriptor;

public final class RowStyle {
    public int backgroundColor = android.R.color.white;
    public boolean clickable = true;
    public boolean enabled;
    public int gravity = Gravity.CENTER_VERTICAL;
    public int horizontalPadding = 0;
    public ArrayList<RowDescriptor> items;
    public int id;
    /**
     * Despite the name, this field holds a Typeface, not a callback.
     */
    public Typeface actionCallback = null;
    public int dividerHeight = -1;
    public int dividerColor = -1;
    public int trailingColor = 0;
    public int trailingSize = 0;
    public Typeface trailingTypeface = null;
    public int iconTintEnd = -1;
    public Typeface titleTypeface = null;
    public int iconTint = -1;
    public int titleSize;
    public int subtitleSize = 0;
    public int titleColor = -1;
    public Typeface subtitleTypeface = null;
    public int minHeight = 0;
    public int trailingIconTint = -1;
    public int layoutType;
    public int subtitleColor = 0;
    public int headerRes;
    public boolean showDivider;
    public int backgroundRes;
    public int radius;
    public int headerBottomPadding;

    /**
     * The list is created on the first add, so items stays null for a style with no rows. Callers
     * reading items must allow for that null.
     */
    public final void addItem(RowDescriptor item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // No duplicate check is made, so adding the same descriptor twice lists it twice.
        items.add(item);
    }

    /** The Me tab's name for addItem. */
    public final void addRow(RowDescriptor item) {
        addItem(item);
    }
}
