/*
 * Holds what GeneralRowView binds: a leading icon resource, a title string resource, a subtitle
 * string shown as trailing text, and a trailing icon resource. A value of 0 in either icon field
 * hides that icon.
 */
package app.ui.rows;

import rowbase.RowDescriptor;

public final class IconTextRowItem extends RowDescriptor {
    public int iconRes;
    public int title;
    public String subtitle;
    public int trailingIconRes;

    public IconTextRowItem(int id) {
        super(id);
    }

    /** The Me tab's names for iconRes and title. */
    public int getRounding() {
        return iconRes;
    }

    public void setRounding(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getText1() {
        return title;
    }

    public void setText1(int title) {
        this.title = title;
    }
}
