/*
 * A bottom-sheet time picker for a record. Hour and minute number pickers start from the given
 * time, and each change rewrites just that field of value, keeping its date. OK and cancel go to
 * dispatcher objects that are given this dialog and a kind number.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytevex.widget.picker.NumberPickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Calendar;
import java.util.Locale;

import renbezo.view.ClickDispatcher;
import renbezo.view.DispatchClickListener;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * Picks the time of day of a record: hour and minute pickers on the day of the time it opens with. OK hands the
 * chosen time to {@link #selectedValue} (ClickDispatcher kind 9); cancel closes it (DispatchClickListener kind 10).
 */
public final class SingleValueDialog extends BottomSheetDialog {
    public static final int DEFAULT_INT = 0;
    public static final int DEFAULT_VALUE = 0;

    /** The chosen time, in milliseconds. */
    public long value;
    public ValueListener selectedValue;

    public SingleValueDialog(@NonNull Context context, long time) {
        super(context);
        // Kept as a full timestamp, so the day, seconds and milliseconds of the opening time
        // survive whatever the pickers change.
        this.value = time;
        View view = getLayoutInflater().inflate(R.layout.dialog_picker, (ViewGroup) null);
        setContentView(view);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Hour picker: 24 entries labelled 00 to 23, starting at the opening hour in local time.
        // For example, a time of 14:05 selects 14.
        setUpPicker((NumberPickerView) findViewById(R.id.picker1), 24, calendar.get(Calendar.HOUR_OF_DAY), Calendar.HOUR_OF_DAY);
        setUpPicker((NumberPickerView) findViewById(R.id.picker2), 60, calendar.get(Calendar.MINUTE), Calendar.MINUTE);
        ((TextView) findViewById(R.id.btnPositive)).setOnClickListener(new ClickDispatcher(this, 9));
        ((TextView) findViewById(R.id.btnNegative)).setOnClickListener(new DispatchClickListener(this, 10));
    }

    /**
     * Builds zero-padded labels from 0 to count-1 and selects the given index. field is the
     * Calendar field that each change writes into value.
     */
    private void setUpPicker(NumberPickerView picker, int count, int selected, final int field) {
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = String.format(Locale.US, "%02d", i);
        }
        picker.setVisibility(View.VISIBLE);
        picker.refreshByNewDisplayedValues(labels);
        picker.setMinValue(0);
        picker.setMaxValue(count - 1);
        picker.setValue(selected);
        picker.setOnValueChangedListener((p, oldValue, newValue) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(value);
            // Only the changed field is set. For example, moving the hour from 14 to 9 turns 14:05
            // into 09:05 on the same day.
            calendar.set(field, newValue);
            value = calendar.getTimeInMillis();
        });
    }

    /** Told the time that OK confirms. */
    public interface ValueListener {
        void onTimeChanged(long timeMs);
    }
}
