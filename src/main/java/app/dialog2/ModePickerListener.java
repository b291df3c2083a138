/*
 * Handles value changes for three different pickers, chosen by the mode passed at construction: 0
 * for the unit picker of IntervalPickerDialog, 1 for the minute picker of IntervalDialog, and any
 * other value for the hour picker of a DatePickerView. target is cast to the matching type on each
 * call, so a mode paired with the wrong target throws ClassCastException.
 */
package app.dialog2;

import android.view.KeyEvent;

import com.cytevex.widget.picker.NumberPickerView;

import app.helper.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.DatePickerView;

public final class ModePickerListener implements NumberPickerView.OnValueChangeListener {
    public final KeyEvent.Callback target;
    public final int mode;

    public ModePickerListener(KeyEvent.Callback target, int value) {
        this.mode = value;
        this.target = target;
    }

    @Override
    public final void onValueChange(NumberPickerView v, int oldVal, int newVal) {
        switch (mode) {
            default:
                DatePickerView.handleHourChanged((DatePickerView) target, newVal);
                break;
            case 1:
                IntervalDialog intervalDialog = (IntervalDialog) target;
                Intrinsics.checkNotNullParameter(intervalDialog, AppHelper.decodeString("", ""));
                intervalDialog.minute = newVal;
                break;
            case 0:
                int value;
                IntervalPickerDialog dialog = (IntervalPickerDialog) target;
                Intrinsics.checkNotNullParameter(dialog, AppHelper.decodeString("", ""));
                dialog.unitIndex = newVal;
                // Moving to unit 0 shifts picker2 down one position because hourLabels position p
                // means (p + 1) * 10 minutes; minute index 3 (30) becomes hour index 2 (also 30).
                // Index 0 stays 0, and the result is capped at the last hour label.
                if (newVal == 0) {
                    value = ((NumberPickerView) dialog.findViewById(R.id.picker2)).getValue();
                    if (value > 0) {
                        value--;
                    }
                    String[] labels = dialog.hourLabels;
                    ((NumberPickerView) dialog.findViewById(R.id.picker2)).refreshByNewDisplayedValues(labels);
                    ((NumberPickerView) dialog.findViewById(R.id.picker2)).setValue(value > labels.length - 1 ? labels.length - 1 : value);
                } else if (oldVal == 0) {
                    // Leaving unit 0 shifts up one position; hour index 4 (50 minutes) becomes
                    // minute index 5, the last of the six minute labels.
                    value = ((NumberPickerView) dialog.findViewById(R.id.picker2)).getValue() + 1;
                    ((NumberPickerView) dialog.findViewById(R.id.picker2)).refreshByNewDisplayedValues(dialog.minuteLabels);
                    ((NumberPickerView) dialog.findViewById(R.id.picker2)).setValue(value);
                } else {
                    // Between two non-zero units picker2 keeps its labels and position, so
                    // intervalValue needs no update.
                    return;
                }
                // Copies the repositioned picker2 value so intervalValue matches what the picker
                // now shows.
                dialog.intervalValue = ((NumberPickerView) dialog.findViewById(R.id.picker2)).getValue();
                break;
        }
    }
}
