/*
 * Descriptor for the version text row, with its id always R.id.me_version. versionName is the
 * string TextRowView displays.
 */
package app.ui.rows;

import rowbase.RowDescriptor;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class VersionRowItem extends RowDescriptor {
    public String versionName;

    public VersionRowItem() {
        super(R.id.me_version);
    }

    /** The Me tab's name for versionName. */
    public String getText1() {
        return versionName;
    }

    public void setText1(String versionName) {
        this.versionName = versionName;
    }
}
