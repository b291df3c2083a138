/*
 * Mirrors the second wheel of a PickerDialog: every change copies the new index into
 * secondSelectedValue, which the dialog seeds from its constructor.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import com.cytevex.widget.picker.NumberPickerView;

import app.helper.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SecondPickerListener implements NumberPickerView.OnValueChangeListener {
    public final PickerDialog dialog;

    @Override
    public final void onValueChange(@NonNull NumberPickerView picker, int oldVal, int newVal) {
        Intrinsics.checkNotNullParameter(this.dialog, AppHelper.decodeString("", ""));
        this.dialog.secondSelectedValue = newVal;
    }

    public SecondPickerListener(PickerDialog dialog) {
        this.dialog = dialog;
    }
}
