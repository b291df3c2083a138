/*
 * Opens three HeightPickerDialogs on one host, and open wires each to a callback that appends
 * "unit value" or "cancel" to the shared results list. The list is checked once at the end, so the
 * dialogs must be clicked in the order the expected list gives. pick selects a picker entry by its
 * on-screen label.
 */
package app.heightpicker;

import static org.junit.Assert.assertEquals;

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

import britetro.watertracker.waterreminder.drinkwaterapp.R;
import kotlin.collections.ArraysKt;

/** The height picker hands its value, in cm with the chosen unit, to its callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeightPickerDialogTest {
    private final List<String> results = new ArrayList<>();

    @Test
    public void theHeightComesBackInCmFromBothUnits() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        HeightPickerDialog cm = open(activity, 180.0, 0);
        pick(cm, R.id.integerPicker, "175");
        pick(cm, R.id.decimalPicker, ".5");
        cm.findViewById(R.id.btnPositive).performClick();

        HeightPickerDialog ftIn = open(activity, 180.0, 3);           // 70.87 in: 5 ft 10 in
        // Confirmed unchanged, 5 ft 10 in is 70 × 2.54 = 177.8 cm, so the value comes back as
        // 177.8 rather than the 180 passed in.
        ftIn.findViewById(R.id.btnPositive).performClick();

        // A cancel adds "cancel" and no value entry.
        HeightPickerDialog cancelled = open(activity, 180.0, 0);
        cancelled.findViewById(R.id.btnNegative).performClick();

        assertEquals(List.of("0 175.5", "3 177.8", "cancel"), results);
    }

    private HeightPickerDialog open(AppCompatActivity activity, double cm, int unit) {
        HeightPickerDialog dialog = new HeightPickerDialog(activity, cm, unit);
        dialog.setListener(new PickerIntCallback() {
            @Override
            public void onValueChanged(int key, double value) {
                // key is the unit given to open, as the expected "0 ..." and "3 ..." entries show.
                results.add(key + " " + value);
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }
        });
        dialog.show();
        return dialog;
    }

    private static void pick(HeightPickerDialog dialog, int id, String entry) {
        NumberPickerView picker = dialog.findViewById(id);
        // Turns the label into its index among the displayed values and selects that index; a
        // label that is not shown gives -1.
        picker.setValue(ArraysKt.indexOf(picker.getDisplayedValues(), entry));
    }
}
