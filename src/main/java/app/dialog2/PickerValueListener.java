/*
 * Handles value changes for three pickers chosen by mode: 0 stores the new interval position on
 * IntervalPickerDialog, 1 reacts to a weight-unit change in WeightPickerFragment, and any other
 * value forwards a minute change to DatePickerView. In mode 1 the fragment's weight is converted
 * into the newly chosen unit, the integer picker's labels are rebuilt for that unit over the
 * fragment's weightRange, and the picker is moved to the label matching the converted value. The
 * fragment fields unitSystem, displayValue and valueLabels are overwritten in that order, each
 * step reading what the previous one set.
 */
package app.dialog2;

import com.cytevex.widget.picker.NumberPickerView;

import kotlin.collections.ArraysKt;
import app.helper.AppHelper;
import app.history.WeightPickerFragment;
import picker.PickerValues;
import bounds.HeightLimits;
import weight.tracking.WeightUnitUtils;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import britetro.watertracker.waterreminder.drinkwaterapp.R;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.DatePickerView;

public final class PickerValueListener implements NumberPickerView.OnValueChangeListener {
    /**
     * Cast on every call to the type that mode implies, so mode and target must be paired
     * correctly or a ClassCastException follows.
     */
    public final Object target;
    public final int mode;

    public PickerValueListener(Object target, int value) {
        this.mode = value;
        this.target = target;
    }

    @Override
    public final void onValueChange(NumberPickerView v, int oldVal, int newVal) {
        switch (mode) {
            case 0:
                IntervalPickerDialog dialog = (IntervalPickerDialog) target;
                Intrinsics.checkNotNullParameter(dialog, AppHelper.decodeString("", ""));
                dialog.intervalValue = newVal;
                break;
            case 1:
                WeightPickerFragment fragment = (WeightPickerFragment) target;
                Intrinsics.checkNotNullParameter(fragment, AppHelper.decodeString("", ""));
                // Runs before fragment.weight is converted below, so anything it updates on the
                // fragment is seen by the conversion.
                fragment.readWeightInput();
                String[] unitLabels = fragment.unitLabels;
                // unitLabels is a late-initialised field; reading it before it is set throws
                // UninitializedPropertyAccessException rather than continuing with null.
                if (unitLabels == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                    throw null;
                }
                // newVal indexes unitLabels directly, so the unit picker's positions must line up
                // with that array.
                fragment.unitSystem = WeightUnitUtils.unitToCode(unitLabels[newVal]);
                // The stored weight is converted with lbsToUnit into the unit just chosen, and the
                // result drives which label is selected below.
                fragment.displayValue = WeightUnitUtils.lbsToUnit(fragment.unitSystem, fragment.weight);
                HeightLimits bounds = fragment.weightRange;
                // The flag passed to buildLabels is true only when unitSystem is 1, and the bounds
                // come from the fragment's weightRange.
                fragment.valueLabels = PickerValues.buildLabels(bounds.lower, bounds.upper, fragment.unitSystem == 1);
                NumberPickerView valuePicker = (NumberPickerView) fragment.findCachedView(R.id.integerPicker);
                String[] newLabels = fragment.valueLabels;
                if (newLabels == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                    throw null;
                }
                valuePicker.refreshByNewDisplayedValues(newLabels);
                NumberPickerView numberPickerView = (NumberPickerView) fragment.findCachedView(R.id.integerPicker);
                String[] labelsForMax = fragment.valueLabels;
                if (labelsForMax == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                    throw null;
                }
                // The maximum index is reset after the labels change so the picker's range matches
                // the new label count.
                numberPickerView.setMaxValue(labelsForMax.length - 1);
                // The value is rounded before clamping; the labels are parsed with
                // Integer.parseInt, so they must be plain integer strings or a
                // NumberFormatException is thrown.
                int roundedValue = CommonUtils.roundToInt(fragment.displayValue);
                String[] labelsForUpper = fragment.valueLabels;
                if (labelsForUpper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                    throw null;
                }
                Object lastLabel = ArraysKt.lastOrNull(labelsForUpper);
                Intrinsics.checkNotNull(lastLabel);
                // Clamps to the numeric range of the labels: if they ran from 30 to 200, a rounded
                // 212 becomes 200 and a rounded 25 becomes 30, while values inside stay as they
                // are. An empty label array gives null here, which checkNotNull turns into an
                // exception.
                if (roundedValue > Integer.parseInt((String) lastLabel)) {
                    String[] labelsForClampUp = fragment.valueLabels;
                    if (labelsForClampUp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                        throw null;
                    }
                    Object maxLabel = ArraysKt.lastOrNull(labelsForClampUp);
                    Intrinsics.checkNotNull(maxLabel);
                    roundedValue = Integer.parseInt((String) maxLabel);
                } else {
                    String[] labelsForLower = fragment.valueLabels;
                    if (labelsForLower == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                        throw null;
                    }
                    Object firstLabel = ArraysKt.firstOrNull(labelsForLower);
                    Intrinsics.checkNotNull(firstLabel);
                    if (roundedValue < Integer.parseInt((String) firstLabel)) {
                        String[] labelsForClampDown = fragment.valueLabels;
                        if (labelsForClampDown == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                            throw null;
                        }
                        Object minLabel = ArraysKt.firstOrNull(labelsForClampDown);
                        Intrinsics.checkNotNull(minLabel);
                        roundedValue = Integer.parseInt((String) minLabel);
                    }
                }
                NumberPickerView numberPickerView2 = (NumberPickerView) fragment.findCachedView(R.id.integerPicker);
                String[] labelsForIndex = fragment.valueLabels;
                if (labelsForIndex == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(AppHelper.decodeString("", ""));
                    throw null;
                }
                // indexOf compares strings, so the rounded value selects a position only when that
                // exact text is one of the labels; otherwise it yields -1.
                numberPickerView2.setValue(ArraysKt.indexOf(labelsForIndex, String.valueOf(roundedValue)));
                break;
            default:
                // Any mode other than 0 or 1 treats target as a DatePickerView; newVal is not
                // passed on.
                DatePickerView.handleMinuteChanged((DatePickerView) target);
                break;
        }
    }
}
