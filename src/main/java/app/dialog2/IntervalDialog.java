/*
 * Shows a bottom sheet with two wheels, one for 0–23 and one for 0–59, whose entries are strings
 * formatted with the shared locale. The constructor stores the start hour and minute and creates
 * the empty label arrays. It then calls setContentView, which fills the arrays, binds them to the
 * wheels and attaches the button handlers. Fonts are applied last. The first wheel writes its
 * index back into hour through PickerValueListener2 with kind 0. A remove button is shown only
 * when showRemove is set, and it is clickable only when grayRemove is false.
 */
package app.dialog2;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cytevex.widget.picker.NumberPickerView;

import java.util.Arrays;

import renbezo.view.ConfirmClickListener;
import renbezo.view.SubmitClickListener;
import renbezo.view.ViewClickDispatcher;

import app.helper.AppHelper;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.res.ResourcesCompat;
import android.content.Context;
import i18n.LocaleHolder;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class IntervalDialog extends BottomSheetDialog {
    /**
     * Start value for the first wheel and updated live as that wheel turns, so it should stay
     * within 0–23 to match one of the shown entries.
     */
    public int hour;
    public int minute;
    /**
     * hours holds 24 labels and minutes 60, both filled in setContentView, so a label's index
     * equals its hour or minute value; for example, index 7 holds the label for hour 7.
     */
    public final String[] hours;
    public final String[] minutes;
    public final boolean showRemove;
    public final boolean grayRemove;
    /**
     * Set by the caller and null until then.
     */
    public IntervalListener callback;

    @Override
    public final void setContentView(@NonNull View layoutResID) {
        Intrinsics.checkNotNullParameter(layoutResID, AppHelper.decodeString("", ""));
        super.setContentView(layoutResID);
        Object rxFinalizable = layoutResID.getParent();
        Intrinsics.checkNotNull(rxFinalizable, AppHelper.decodeString("", ""));
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) rxFinalizable);
        Intrinsics.checkNotNullExpressionValue(behavior, AppHelper.decodeString("", ""));
        // The behavior is looked up on the parent that the sheet wraps the view in, so this must
        // run after super.setContentView.
        behavior.addBottomSheetCallback(new IntervalSheetCallback(behavior));

        int index;
        for (index = 0; index < 24; ++index) {
            Object[] formatArgs = new Object[]{index};
            // Each label comes from String.format with the shared locale, so its digits follow
            // that locale, while the wheel's value stays the plain index.
            String hourText = String.format(LocaleHolder.locale, AppHelper.decodeString("", ""), Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(hourText, AppHelper.decodeString("", ""));
            this.hours[index] = hourText;
        }

        for (index = 0; index < 60; ++index) {
            Object[] formatArgs = new Object[]{index};
            String minute = String.format(LocaleHolder.locale, AppHelper.decodeString("", ""), Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(minute, AppHelper.decodeString("", ""));
            this.minutes[index] = minute;
        }

        ((NumberPickerView) this.findViewById(R.id.picker1)).refreshByNewDisplayedValues(this.hours);
        ((NumberPickerView) this.findViewById(R.id.picker1)).setMaxValue(this.hours.length - 1);
        ((NumberPickerView) this.findViewById(R.id.picker1)).setMinValue(0);
        ((NumberPickerView) this.findViewById(R.id.picker1)).setValue(this.hour);
        ((NumberPickerView) this.findViewById(R.id.picker1)).setOnValueChangedListener(new PickerValueListener2(this, 0));
        ((NumberPickerView) this.findViewById(R.id.picker2)).refreshByNewDisplayedValues(this.minutes);
        ((NumberPickerView) this.findViewById(R.id.picker2)).setMaxValue(this.minutes.length - 1);
        ((NumberPickerView) this.findViewById(R.id.picker2)).setMinValue(0);
        ((NumberPickerView) this.findViewById(R.id.picker2)).setValue(this.minute);
        ((NumberPickerView) this.findViewById(R.id.picker2)).setOnValueChangedListener(new ModePickerListener(this, 1));
        ((TextView) this.findViewById(R.id.btnPositive)).setOnClickListener(new ViewClickDispatcher(this, 9));
        // ConfirmClickListener kind 11 dismisses this dialog.
        ((TextView) this.findViewById(R.id.btnNegative)).setOnClickListener(new ConfirmClickListener(this, 11));
        if (this.showRemove) {
            ((TextView) this.findViewById(R.id.remove)).setVisibility(View.VISIBLE);
            // When grayRemove is true, the button is shown in gray and gets no click listener
            // here.
            if (this.grayRemove) {
                ((TextView) this.findViewById(R.id.remove)).setTextColor(this.getContext().getResources().getColor(R.color.gray_888));
            } else {
                ((TextView) this.findViewById(R.id.remove)).setTextColor(this.getContext().getResources().getColor(R.color.main_blue));
                // SubmitClickListener kind 9 calls callback.onRemove() (when set), then dismisses this dialog.
                ((TextView) this.findViewById(R.id.remove)).setOnClickListener(new SubmitClickListener(this, 9));
            }
        }

    }

    public IntervalDialog(@NonNull Context activity, int hour, int minute, boolean showRemove, boolean grayRemove) {
        // hour, minute and both arrays are set before setContentView below, because that method
        // reads hour and minute and writes into the arrays.
        super(activity);
        Intrinsics.checkNotNullParameter(activity, AppHelper.decodeString("", ""));
        this.hour = hour;
        this.minute = minute;
        this.showRemove = showRemove;
        this.grayRemove = grayRemove;
        this.hours = new String[24];
        this.minutes = new String[60];
        View view = this.getLayoutInflater().inflate(R.layout.dialog_interval, (ViewGroup) null);
        Intrinsics.checkNotNullExpressionValue(view, AppHelper.decodeString("", ""));
        // The fonts below are set after this call because findViewById finds the wheels only once
        // the layout is attached; style 0 is normal for unselected rows and 1 is bold for the
        // selected row.
        this.setContentView(view);
        ((NumberPickerView) this.findViewById(R.id.picker1)).setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(activity, R.font.lato_regular), 0));
        ((NumberPickerView) this.findViewById(R.id.picker2)).setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(activity, R.font.lato_regular), 0));
        ((NumberPickerView) this.findViewById(R.id.picker1)).setContentSelectedTextTypeface(Typeface.create(ResourcesCompat.getFont(activity, R.font.lato_regular), 1));
        ((NumberPickerView) this.findViewById(R.id.picker2)).setContentSelectedTextTypeface(Typeface.create(ResourcesCompat.getFont(activity, R.font.lato_regular), 1));
    }

    /**
     * Callbacks for the remove action and for a chosen interval, which is passed as a name and a
     * voice string.
     */
    public interface IntervalListener {
        void onRemove();

        void onIntervalSet(@NonNull String intervalName, @NonNull String voice);
    }
}
