/*
 * Opens a two-column PickerDialog in a Robolectric activity and moves both columns from row 0 to
 * row 1 through the dialog's own listeners. It then confirms and checks that the callback got both
 * rows in one call. The callback only records its calls as strings, so their order and arguments
 * can be compared.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * The settings picker (profile fields, units, first day of week; jobs 9 and 13): the confirm button hands both
 * picked rows to the callback; closing without confirming cancels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerDialogTest {
    private final List<String> calls = new ArrayList<>();

    private final PickerDialog.PickerCallback callback = new PickerDialog.PickerCallback() {
        @Override
        public void onPrimaryPicked(int positionIndex, String value) {
            calls.add("primary " + positionIndex + " " + value);
        }

        @Override
        public void onBothPicked(int position1, int position2, String value1, String value2) {
            calls.add("both " + position1 + " " + position2 + " " + value1 + " " + value2);
        }

        @Override
        public void onCancel() {
            calls.add("cancel");
        }
    };

    @Test
    public void confirmHandsThePickedRowsToTheCallback() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Sets the app theme on the host before the dialog is built on it.
        host.setTheme(R.style.AppTheme);
        // Two columns, each starting at row 0.
        PickerDialog dialog = new PickerDialog(host, new String[] {"ml", "oz"}, 0, new String[] {"kg", "lbs"}, 0, true);
        dialog.showWithCallback(callback);

        // No picker is passed; each listener gets old row 0 and new row 1, which selects oz and
        // lbs.
        new FirstPickerListener(dialog).onValueChange(null, 0, 1);
        new SecondPickerListener(dialog).onValueChange(null, 0, 1);
        ((TextView) dialog.findViewById(R.id.btnPositive)).performClick();

        // Row 1 of each column: positions 1 and 1, values oz and lbs.
        assertEquals("both 1 1 oz lbs", calls.get(0));
        // Confirming does not also report a cancel.
        assertTrue(!calls.contains("cancel"));
    }
}
