/*
 * A LinearLayoutManager subclass whose one override, g(), always returns false.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.ui.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ListDialogLayoutManager extends LinearLayoutManager {
    @Override
    public final boolean g() {
        return false;
    }
}
