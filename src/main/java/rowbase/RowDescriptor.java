package rowbase;

import android.graphics.Typeface;

/**
 * Data of one settings row. Unset markers: -1 for colors, height and padding, 0 for sizes, null
 * for typefaces; ContainerView fills them from the group's style.
 */
public class RowDescriptor {
    public final int id;
    public int titleSize = 0;
    public int titleColor = -1;
    public Typeface titleTypeface = null;
    public int subtitleSize = 0;
    public int subtitleColor = -1;
    public Typeface subtitleTypeface = null;
    public int trailingSize = 0;
    public int trailingColor = -1;
    public Typeface trailingTypeface = null;
    public int horizontalPadding = -1;
    public int minHeight = -1;
    public RowActionCallback actionCallback;

    public RowDescriptor(int id) {
        this.id = id;
    }

    /** The Me tab's names for titleSize and trailingSize (the size of the text on the right). */
    public int getText1Size() {
        return titleSize;
    }

    public void setText1Size(int size) {
        titleSize = size;
    }

    public int getBottomTextSize() {
        return trailingSize;
    }

    public void setBottomTextSize(int size) {
        trailingSize = size;
    }
}
