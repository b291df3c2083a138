/*
 * Opens the units picker dialog twice on a bare AppCompatActivity, first to confirm and then to
 * cancel. Every callback is recorded as a string in results, so the final list checks both the
 * order and the content of what the dialog reported.
 */
package renbezo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.cytevex.widget.picker.NumberPickerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.dialog2.PickerDialog;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * Units in the general settings: the two-column picker's OK runs ClickDispatcher kind 8, which hands both
 * chosen values to the callback and closes the dialog; its cancel (DispatchClickListener kind 9) reports a cancel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickDispatcherTest {
    private final List<String> results = new ArrayList<>();

    @Test
    public void thePickersOkHandsBothValuesAndCancelReportsCancel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        PickerDialog units = open(activity);
        ((NumberPickerView) units.findViewById(R.id.picker1)).setValue(2);
        // The chosen indices are also written into the dialog's fields. Index 2 of ml/oz/L is L
        // and index 1 of kg/lbs is lbs, which gives the expected "both 2 1 L lbs".
        units.selectedValue = 2;
        units.secondSelectedValue = 1;
        units.findViewById(R.id.btnPositive).performClick();
        assertFalse(units.isShowing());

        // A fresh dialog is opened for the cancel, with a callback that adds to the same results
        // list. The expected list holds no "one" entry, so neither click may reach
        // onPrimaryPicked.
        open(activity).findViewById(R.id.btnNegative).performClick();

        assertEquals(List.of("both 2 1 L lbs", "cancel"), results);
    }

    private PickerDialog open(AppCompatActivity activity) {
        // Both columns start at index 0 in the units list given.
        PickerDialog dialog = new PickerDialog(activity, new String[] {"ml", "oz", "L"}, 0, new String[] {"kg", "lbs"}, 0, true);
        dialog.showWithCallback(new PickerDialog.PickerCallback() {
            @Override
            public void onPrimaryPicked(int position, String value) {
                results.add("one " + position + " " + value);
            }

            @Override
            public void onBothPicked(int position1, int position2, String value1, String value2) {
                results.add("both " + position1 + " " + position2 + " " + value1 + " " + value2);
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }
        });
        return dialog;
    }
}
