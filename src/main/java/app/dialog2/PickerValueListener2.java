/*
 * Routes a wheel change to one of two targets chosen by kind. Kind 0 stores the new index as an
 * IntervalDialog's hour; any other kind passes the old and new values to
 * DatePickerView.handleDateChanged.
 */
package app.dialog2;

import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.cytevex.widget.picker.NumberPickerView;

import app.helper.AppHelper;

import kotlin.jvm.internal.Intrinsics;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.DatePickerView;

public final class PickerValueListener2 implements NumberPickerView.OnValueChangeListener {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback, which both Dialog and View implement, so one field can hold
     * either target; a kind that does not match the target's class fails at the cast.
     */
    public final KeyEvent.Callback target;

    @Override
    public final void onValueChange(@NonNull NumberPickerView picker, int oldVal, int newVal) {
        // kind 0 feeds the interval dialog's hour, anything else goes to a date picker view
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((IntervalDialog) this.target, AppHelper.decodeString("", ""));
                ((IntervalDialog) this.target).hour = newVal;
                break;
            default:
                DatePickerView.handleDateChanged((DatePickerView) this.target, oldVal, newVal);
                break;
        }
    }

    public PickerValueListener2(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
