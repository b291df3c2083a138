/*
 * Descriptor for a switch row, with a title string resource and a checked state. Its id is always
 * R.id.reminder_stop.
 */
package app.ui.rows;

import rowbase.RowDescriptor;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class ToggleRowItem extends RowDescriptor {
    public int title;
    public boolean checked;

    public ToggleRowItem() {
        super(R.id.reminder_stop);
    }
}
