/*
 * Reacts to a new unit picker position by redisplaying both of the owning WeightGoalDialog's
 * weights in the chosen unit. It maps the chosen label to a unit code and converts the stored
 * target and current weights with WeightUnitUtils. It then rebuilds the integer labels from the
 * dialog's valueRange and resets integerPicker2/decimalPicker2 for the target and
 * integerPicker1/decimalPicker1 for the current weight. All state lives on the dialog; the
 * listener only writes its fields and views.
 */
package app.heightpicker;

import com.cytevex.widget.picker.NumberPickerView;

import picker.PickerValues;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import weight.tracking.WeightUnitUtils;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class UnitPickerListener implements NumberPickerView.OnValueChangeListener {

    public final WeightGoalDialog owner;

    public UnitPickerListener(WeightGoalDialog d) {
        owner = d;
    }

    @Override
    public final void onValueChange(NumberPickerView picker, int oldPosition, int newPosition) {
        // unitValues must be filled before this picker fires; otherwise a Kotlin
        // uninitialized-property exception is thrown.
        if(this.owner.unitValues == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unitValues");
            throw null;
        } else {
            String displayUnit = this.owner.unitValues[newPosition];
            // newPosition indexes unitValues directly, so the unit picker's positions must line up
            // with that array.
            this.owner.unit = WeightUnitUtils.unitToCode(displayUnit);
            this.owner.targetDisplayWeight = WeightUnitUtils.lbsToUnit(this.owner.unit, this.owner.targetWeight);
            WeightGoalDialog dialog = this.owner;
            IntRange range = dialog.valueRange;
            boolean useAltUnit = dialog.unit == 1;
            // Labels span valueRange inclusive and change when the unit code is 1; they are
            // rebuilt before the refresh below so the picker shows labels for the new unit.
            dialog.integerValues2 = PickerValues.buildLabels(range.getFirst(), range.getLast(), useAltUnit);

            NumberPickerView view = (NumberPickerView) dialog.findViewById(R.id.integerPicker2);
            String[] values = dialog.integerValues2;
            if (values == null) {
                Intrinsics.throwUninitializedPropertyAccessException("integerValues2");
                throw null;
            }

            view.refreshByNewDisplayedValues(values);
            view = (NumberPickerView) dialog.findViewById(R.id.integerPicker2);
            Intrinsics.checkNotNullExpressionValue(view, "integerPicker2");
            values = dialog.integerValues2;
            if (values == null) {
                Intrinsics.throwUninitializedPropertyAccessException("integerValues2");
                throw null;
            } else {
                // The max index is length - 1 so the picker stops at the last label, e.g. 200
                // labels give a max of 199.
                view.setMaxValue(values.length - 1);
                view = (NumberPickerView) dialog.findViewById(R.id.integerPicker2);
                Intrinsics.checkNotNullExpressionValue(view, "integerPicker2");
                values = dialog.integerValues2;
                if (values == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("integerValues2");
                    throw null;
                } else {
                    // indexOf returns -1 when the converted weight's integer part has no label, so
                    // the selection is clamped to 0, the first label.
                    int max = Math.max(ArraysKt.indexOf(values, PickerValues.integerPart(dialog.targetDisplayWeight)), 0);
                    view.setValue(max);
                    NumberPickerView decimalView = (NumberPickerView) dialog.findViewById(R.id.decimalPicker2);
                    Intrinsics.checkNotNullExpressionValue(decimalView, "decimalPicker2");
                    String[] decimals = dialog.decimalValues;
                    double targetDisplayWeight = dialog.targetDisplayWeight;
                    // Decimal labels are not rebuilt; only the selection moves to the converted
                    // weight's decimal part.
                    decimalView.setValue(ArraysKt.indexOf(decimals, PickerValues.decimalPart(targetDisplayWeight)));
                    view = (NumberPickerView) dialog.findViewById(R.id.unitPicker1);
                    // Animates the unit picker from its current value to the chosen position.
                    view.smoothScrollToValue(view.getValue(), newPosition, false);
                    double weight = dialog.weight;
                    // The current weight then goes through the same conversion, relabel, max and
                    // selection steps as the target, on the first pair of pickers.
                    dialog.displayWeight = WeightUnitUtils.lbsToUnit(dialog.unit, weight);
                    boolean altUnit = dialog.unit == 1;
                    dialog.integerValues = PickerValues.buildLabels(range.getFirst(), range.getLast(), altUnit);
                    ((NumberPickerView) dialog.findViewById(R.id.integerPicker1)).refreshByNewDisplayedValues(dialog.integerValues);
                    view = (NumberPickerView) dialog.findViewById(R.id.integerPicker1);
                    Intrinsics.checkNotNullExpressionValue(view, "integerPicker1");
                    view.setMaxValue(dialog.integerValues.length - 1);
                    view = (NumberPickerView) dialog.findViewById(R.id.integerPicker1);
                    Intrinsics.checkNotNullExpressionValue(view, "integerPicker1");
                    // Same clamp here: a missing label selects index 0.
                    int index = Math.max(ArraysKt.indexOf(dialog.integerValues, PickerValues.integerPart(dialog.displayWeight)), 0);
                    view.setValue(index);
                    decimalView = (NumberPickerView) dialog.findViewById(R.id.decimalPicker1);
                    Intrinsics.checkNotNullExpressionValue(decimalView, "decimalPicker1");
                    decimals = dialog.decimalValues;
                    double displayWeight = dialog.displayWeight;
                    index = ArraysKt.indexOf(decimals, PickerValues.decimalPart(displayWeight));
                    decimalView.setValue(index);
                }
            }
        }
    }
}
