/*
 * Shows one or two wheels of caller-supplied strings in a bottom sheet and reports the picked
 * indices through a PickerCallback. The constructor stores the labels and start indices before
 * setContentView, which binds the first wheel and binds the second only when showSecondPicker is
 * set. FirstPickerListener and SecondPickerListener copy every wheel change into selectedValue and
 * secondSelectedValue. Any dismissal not marked as confirmed calls onCancel on the callback.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cytevex.widget.picker.NumberPickerView;

import renbezo.view.ClickDispatcher;
import renbezo.view.DispatchClickListener;

import app.helper.AppHelper;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.res.ResourcesCompat;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class PickerDialog extends BottomSheetDialog {
    public static final int defaultValue = 0; // read by the shared dispatchers (renbezo/view, app/background) as they stand
    /**
     * A values array of length 5 gives the first wheel a range of 0 to 4, taken from length - 1 in
     * setContentView.
     */
    public final String[] values;
    public final String[] secondValues;
    /**
     * Indices into values and secondValues, starting from the constructor's defaults; each should
     * lie between 0 and its array's length - 1.
     */
    public int selectedValue;
    public int secondSelectedValue;
    public final boolean showSecondPicker;
    public PickerCallback callback;
    /**
     * Must be set to true before dismiss() on the confirm path; otherwise dismiss() reports a
     * cancel.
     */
    public boolean confirmed;

    @Override
    public final void setContentView(@NonNull View layoutResID) {
        Intrinsics.checkNotNullParameter(layoutResID, AppHelper.decodeString("", ""));
        super.setContentView(layoutResID);
        Object rxFinalizable = layoutResID.getParent();
        Intrinsics.checkNotNull(rxFinalizable, AppHelper.decodeString("", ""));
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) rxFinalizable);
        Intrinsics.checkNotNullExpressionValue(behavior, AppHelper.decodeString("", ""));
        behavior.addBottomSheetCallback(new PickerSheetCallback(behavior));
        ((NumberPickerView) this.findViewById(R.id.picker1)).refreshByNewDisplayedValues(this.values);
        ((NumberPickerView) this.findViewById(R.id.picker1)).setMaxValue(this.values.length - 1);
        ((NumberPickerView) this.findViewById(R.id.picker1)).setMinValue(0);
        ((NumberPickerView) this.findViewById(R.id.picker1)).setValue(this.selectedValue);
        ((NumberPickerView) this.findViewById(R.id.picker1)).setOnValueChangedListener(new FirstPickerListener(this));
        // The three-argument constructor passes an empty array and false, so that form never
        // enters this branch.
        if (this.showSecondPicker) {
            ((NumberPickerView) this.findViewById(R.id.picker2)).setVisibility(View.VISIBLE);
            ((NumberPickerView) this.findViewById(R.id.picker2)).refreshByNewDisplayedValues(this.secondValues);
            ((NumberPickerView) this.findViewById(R.id.picker2)).setMaxValue(this.secondValues.length - 1);
            ((NumberPickerView) this.findViewById(R.id.picker2)).setMinValue(0);
            ((NumberPickerView) this.findViewById(R.id.picker2)).setValue(this.secondSelectedValue);
            ((NumberPickerView) this.findViewById(R.id.picker2)).setOnValueChangedListener(new SecondPickerListener(this));
        }

        ((TextView) this.findViewById(R.id.btnPositive)).setOnClickListener(new ClickDispatcher(this, 8));
        ((TextView) this.findViewById(R.id.btnNegative)).setOnClickListener(new DispatchClickListener(this, 9));
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Runs after the dialog is closed, so back presses and outside taps, which go through
        // cancel(), also end here; if no callback was set through showWithCallback, nothing is
        // reported.
        if (!this.confirmed && this.callback != null) {
            this.callback.onCancel();
        }

    }

    public final void setDialogTitle(@NonNull String the) {
        AppHelper.decodeString("", "");
        ((TextView) this.findViewById(R.id.tvDialogTitle)).setText(the);
    }

    public final void showWithCallback(@NonNull PickerCallback callback) {
        // Stored before show() so that dismiss() can report onCancel from the first dismissal.
        this.callback = callback;
        this.show();
    }

    public PickerDialog(@NonNull Context context, @NonNull String[] values, int defaultValue, @NonNull String[] secondValues, int secondDefaultValue, boolean showSecond) {
        super(context);
        Intrinsics.checkNotNullParameter(context, AppHelper.decodeString("", ""));
        Intrinsics.checkNotNullParameter(values, AppHelper.decodeString("", ""));
        Intrinsics.checkNotNullParameter(secondValues, AppHelper.decodeString("", ""));
        this.values = values;
        // defaultValue here is the parameter, which shadows the static field of the same name, so
        // the caller's index is used.
        this.selectedValue = defaultValue;
        this.secondValues = secondValues;
        this.secondSelectedValue = secondDefaultValue;
        this.showSecondPicker = showSecond;
        View view = this.getLayoutInflater().inflate(R.layout.dialog_picker, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(view, AppHelper.decodeString("", ""));
        // Must follow the field assignments above, since setContentView reads values, the start
        // indices and showSecondPicker; the fonts after it need the attached layout.
        this.setContentView(view);
        ((NumberPickerView) this.findViewById(R.id.picker1)).setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_regular), 0));
        ((NumberPickerView) this.findViewById(R.id.picker2)).setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_regular), 0));
        ((NumberPickerView) this.findViewById(R.id.picker1)).setContentSelectedTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_regular), 1));
        ((NumberPickerView) this.findViewById(R.id.picker2)).setContentSelectedTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_regular), 1));
    }

    public PickerDialog(@NonNull Context context, @NonNull String[] values, int defaultValue) {
        // One-wheel form: empty second labels, index 0 and no second wheel.
        this(context, values, defaultValue, new String[0], 0, false);
    }

    /**
     * onPrimaryPicked carries one index with its label, onBothPicked carries both pairs, and
     * onCancel signals a dismissal without confirmation.
     */
    public interface PickerCallback {
        void onPrimaryPicked(int positionIndex, @NonNull String value);

        void onBothPicked(int position1, int position2, @NonNull String value1, @NonNull String value2);

        void onCancel();

        static final class ArgChecks {
            /**
             * Throws if either label is null.
             */
            public static void checkParams(@NonNull String v1, @NonNull String v2) {
                Intrinsics.checkNotNullParameter(v1, AppHelper.decodeString("", ""));
                Intrinsics.checkNotNullParameter(v2, AppHelper.decodeString("", ""));
            }
        }
    }
}
