/*
 * Lets the user pick a reminder interval in a bottom sheet with two NumberPickerViews: picker1
 * chooses a unit index from unitLabels, and picker2 chooses a position in hourLabels when the unit
 * index is 0 or in minuteLabels otherwise. ModePickerListener in mode 0 swaps picker2's labels
 * when the unit changes, and PickerValueListener in mode 0 copies picker2's position into
 * intervalValue; these public fields are the state shared between the dialog and its listeners.
 * The confirm button reports the result through IntervalSelectListener, and any other dismissal
 * reports onCancel. The constructor must build the label arrays before setContentView runs,
 * because setContentView reads them.
 */
package app.dialog2;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cytevex.widget.picker.NumberPickerView;

import renbezo.view.ConfirmClickListener;
import renbezo.view.SubmitClickListener;
import app.helper.AppHelper;
import androidx.core.content.res.ResourcesCompat;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class IntervalPickerDialog extends BottomSheetDialog {
    public static final int DEFAULT_UNIT = 0;
    /**
     * Receives the result; dismiss skips onCancel when this is null.
     */
    public IntervalSelectListener listener;
    /**
     * Current picker1 position; 0 means picker2 shows hourLabels, where position p stands for (p +
     * 1) * 10 minutes, while other values use minuteLabels, where p stands for p * 10.
     */
    public int unitIndex;
    /**
     * Starting minute count passed in; it is read in setContentView to derive intervalValue.
     */
    public int minuteValue;
    /**
     * Current picker2 position, kept in step by the two picker listeners; the 1 set in the
     * constructor is replaced in setContentView.
     */
    public int intervalValue;
    /**
     * Set by the confirm path before it dismisses, so dismiss can tell a confirmed close from a
     * cancel.
     */
    public boolean confirmed;
    public final String[] unitLabels;
    public final String[] minuteLabels;
    public final String[] hourLabels;

    public interface IntervalSelectListener {
        void onIntervalSelected(int unit, int interval);
        void onCancel();
    }

    /**
     * defaultUnit becomes the picker1 position and defaultValue a minute count, later turned into
     * a picker2 position by dividing by 10.
     */
    public IntervalPickerDialog(Context context, int defaultUnit, int defaultValue) {
        super(context);

        Intrinsics.checkNotNullParameter(context, AppHelper.decodeString("", ""));
        unitIndex = defaultUnit;
        minuteValue = defaultValue;
        intervalValue = 1;

        String minStr = context.getResources().getString(R.string.min);
        Intrinsics.checkNotNullExpressionValue(minStr, AppHelper.decodeString("", ""));
        String hoursStr = context.getResources().getString(R.string.hours);
        Intrinsics.checkNotNullExpressionValue(hoursStr, AppHelper.decodeString("", ""));
        String hoursLower = hoursStr.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(hoursLower, AppHelper.decodeString("", ""));
        String hourStr = context.getResources().getString(R.string.hour);
        Intrinsics.checkNotNullExpressionValue(hourStr, AppHelper.decodeString("", ""));
        String hourLower = hourStr.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(hourLower, AppHelper.decodeString("", ""));

        // Four unit entries give picker1 a range of 0 to 3; picker2 gets five hour entries or six
        // minute entries depending on the unit.
        unitLabels = new String[]{"0" + hoursLower, "1" + hourLower, "2" + hoursLower, "3" + hoursLower};
        minuteLabels = new String[]{"0" + minStr, AppHelper.decodeString("", "") + minStr,
                AppHelper.decodeString("", "") + minStr, AppHelper.decodeString("", "") + minStr,
                AppHelper.decodeString("", "") + minStr, AppHelper.decodeString("", "") + minStr};
        hourLabels = new String[]{AppHelper.decodeString("", "") + minStr, AppHelper.decodeString("", "") + minStr,
                AppHelper.decodeString("", "") + minStr, AppHelper.decodeString("", "") + minStr,
                AppHelper.decodeString("", "") + minStr};

        View view = getLayoutInflater().inflate(R.layout.dialog_interval, null);
        Intrinsics.checkNotNullExpressionValue(view, AppHelper.decodeString("", ""));
        // setContentView is overridden and needs unitIndex, minuteValue and all three label
        // arrays, so this call has to come after they are assigned above.
        setContentView(view);

        ((NumberPickerView) findViewById(R.id.picker1)).setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_regular), Typeface.NORMAL));
        ((NumberPickerView) findViewById(R.id.picker2)).setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_regular), Typeface.NORMAL));
        ((NumberPickerView) findViewById(R.id.picker1)).setContentSelectedTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_regular), Typeface.BOLD));
        ((NumberPickerView) findViewById(R.id.picker2)).setContentSelectedTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_regular), Typeface.BOLD));
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, then onCancel fires only when the confirm path has not set
        // confirmed; the negative button relies on this to report cancellation.
        super.dismiss();
        if (!confirmed && listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void setContentView(View view) {
        Intrinsics.checkNotNullParameter(view, AppHelper.decodeString("", ""));
        super.setContentView(view);

        ViewParent parent = view.getParent();
        Intrinsics.checkNotNull(parent, AppHelper.decodeString("", ""));
        // The content view's parent is the bottom sheet container created by BottomSheetDialog,
        // which carries the BottomSheetBehavior; from throws IllegalArgumentException if that view
        // has no such behavior.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) parent);
        Intrinsics.checkNotNullExpressionValue(behavior, AppHelper.decodeString("", ""));
        // The callback forces the expanded state whenever dragging starts, so the user cannot drag
        // the sheet closed.
        behavior.addBottomSheetCallback(new BottomSheetStateCallback(behavior));

        // With unit 0, picker2's index is intervalValue - 1, so minuteValue is raised to at least
        // 10 to keep that index at 0 or above; for example 5 becomes 10, giving intervalValue 1
        // and picker2 index 0.
        if (unitIndex == 0 && minuteValue < 10) {
            minuteValue = 10;
        }
        // Integer division drops the remainder: 25 minutes gives 2, so picker2 starts on the
        // 20-minute position for a non-zero unit.
        intervalValue = minuteValue / 10;

        ((NumberPickerView) findViewById(R.id.picker1)).refreshByNewDisplayedValues(unitLabels);
        ((NumberPickerView) findViewById(R.id.picker1)).setMaxValue(unitLabels.length - 1);
        ((NumberPickerView) findViewById(R.id.picker1)).setMinValue(0);
        ((NumberPickerView) findViewById(R.id.picker1)).setValue(unitIndex);
        ((NumberPickerView) findViewById(R.id.picker1)).setOnValueChangedListener(new ModePickerListener(this, 0));

        // The one-step offset between the two label sets is applied here, so 30 minutes selects
        // index 2 in hourLabels for unit 0 or index 3 in minuteLabels for any other unit.
        if (unitIndex == 0) {
            ((NumberPickerView) findViewById(R.id.picker2)).refreshByNewDisplayedValues(hourLabels);
            ((NumberPickerView) findViewById(R.id.picker2)).setMaxValue(hourLabels.length - 1);
            ((NumberPickerView) findViewById(R.id.picker2)).setMinValue(0);
            ((NumberPickerView) findViewById(R.id.picker2)).setValue(intervalValue - 1);
        } else {
            ((NumberPickerView) findViewById(R.id.picker2)).refreshByNewDisplayedValues(minuteLabels);
            ((NumberPickerView) findViewById(R.id.picker2)).setMaxValue(minuteLabels.length - 1);
            ((NumberPickerView) findViewById(R.id.picker2)).setMinValue(0);
            ((NumberPickerView) findViewById(R.id.picker2)).setValue(intervalValue);
        }
        ((NumberPickerView) findViewById(R.id.picker2)).setOnValueChangedListener(new PickerValueListener(this, 0));

        // ConfirmClickListener kind 10 sets confirmed, calls listener.onIntervalSelected(unitIndex, minutes) with
        // minutes = (picker2 value + 1) * 10 when unitIndex is 0 (hourLabels) and picker2 value * 10 otherwise, then
        // dismisses; SubmitClickListener kind 8 dismisses (dismiss tells the listener onCancel).
        ((TextView) findViewById(R.id.btnPositive)).setOnClickListener(new ConfirmClickListener(this, 10));
        ((TextView) findViewById(R.id.btnNegative)).setOnClickListener(new SubmitClickListener(this, 8));
    }
}
