/*
 * A bottom-sheet dialog for picking a body weight from three wheels: an integer part, a decimal
 * part and a unit (kg or lbs). The weight is kept internally in pounds in weightValue, and
 * converted into the shown unit as displayValue whenever the wheels are rebuilt. The range bounds
 * are in kg and are converted to pounds for clamping. Each wheel change rereads the wheels through
 * readPickers. Confirming passes the unit code and the rounded pound value to listener, while any
 * other dismissal reports onCancel.
 */
package app.heightpicker

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cytevex.widget.picker.NumberPickerView
import app.helper.AppHelper
import androidx.core.content.res.ResourcesCompat
import picker.PickerValues
import weight.tracking.WeightUnitUtils
import bounds.HeightLimits
import kotlinx.android.synthetic.main.dilaog_weight_picker.*
import britetro.watertracker.waterreminder.drinkwaterapp.R
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.MyProfileActivity

internal class WeightPickerDialog(
    activity: MyProfileActivity,
    weight: Double,
    private val initialUnit: Int,
    private val range: HeightLimits
) : BottomSheetBase(activity) {

    /**
     * Set just before the confirm path dismisses, so dismiss() can tell a confirmation from a
     * cancel.
     */
    private var confirmed = false
    /**
     * Unit code, where 1 means kg. It is replaced by initialUnit in setContentView before any
     * wheel is built.
     */
    private var unit: Int = 1
    private var weightValue: Double = weight
    /**
     * The weight in the currently selected unit, used to pick the wheel entries.
     */
    private var displayValue: Double = weight
    private lateinit var integerValues: Array<String>
    private lateinit var decimalValues: Array<String>
    private lateinit var unitValues: Array<String>
    var listener: PickerIntAltCallback? = null

    /** The profile's weight row opens the picker over the guide's weight range, 20 to 230 kg. */
    constructor(activity: MyProfileActivity, weight: Double, initialUnit: Int) :
        this(activity, weight, initialUnit, HeightLimits(20, 230))

    init {
        // setContentView is overridden below and sets up the wheels, so the synthetic picker views
        // exist before the typefaces are applied.
        val view = layoutInflater.inflate(R.layout.dilaog_weight_picker, null)
        setContentView(view)
        val ts = Typeface.create(ResourcesCompat.getFont(activity, R.font.lato_regular), Typeface.NORMAL)
        val ts2 = Typeface.create(ResourcesCompat.getFont(activity, R.font.lato_regular), Typeface.BOLD)
        integerPicker.setContentNormalTextTypeface(ts)
        decimalPicker.setContentNormalTextTypeface(ts)
        unitPicker.setContentNormalTextTypeface(ts)
        integerPicker.setContentSelectedTextTypeface(ts2)
        decimalPicker.setContentSelectedTextTypeface(ts2)
        unitPicker.setContentSelectedTextTypeface(ts2)
    }

    // weightValue is held in lbs, the range bounds in kg
    private fun clampToRange() {
        // With unit 1 the pound value is converted to kg and compared against the kg bounds
        // directly. Otherwise the bounds are converted to pounds. For a kg value of 15 with a
        // lower bound of 20, weightValue becomes kgToLbs(20).
        val isKg = unit == 1
        if (isKg) {
            val kg = WeightUnitUtils.lbsToKg(weightValue)
            if (kg < range.lower) weightValue = WeightUnitUtils.kgToLbs(range.lower.toDouble())
            if (WeightUnitUtils.lbsToKg(weightValue) > range.upper) weightValue = WeightUnitUtils.kgToLbs(range.upper.toDouble())
        } else {
            if (weightValue < WeightUnitUtils.kgToLbs(range.lower.toDouble())) weightValue = WeightUnitUtils.kgToLbs(range.lower.toDouble())
            if (weightValue > WeightUnitUtils.kgToLbs(range.upper.toDouble())) weightValue = WeightUnitUtils.kgToLbs(range.upper.toDouble())
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // The parent of the inflated view is the sheet container that carries the
        // BottomSheetBehavior.
        with(BottomSheetBehavior.from(view.parent as View)) {
            addBottomSheetCallback(ExpandOnDragCallback(this))
        }

        unit = initialUnit
        // Clamping runs before the first conversion, so the wheels start inside the range.
        clampToRange()
        displayValue = WeightUnitUtils.lbsToUnit(unit, weightValue)

        // The integer list depends on the unit, so it is rebuilt in the unit listener as well.
        integerValues = PickerValues.integerOptions(range.lower, range.upper, unit == 1)
        integerPicker.setDisplayedValues(integerValues)
        integerPicker.setMaxValue(integerValues.size - 1)
        integerPicker.setMinValue(0)
        integerPicker.setValue(integerValues.indexOf(PickerValues.integerPart(displayValue)))

        // decimalOptions receives the current value together with bounds for the unit, so the
        // decimal list can vary with the value and is rebuilt when it moves.
        decimalValues = PickerValues.decimalOptions(
            displayValue,
            PickerValues.decimalMin(range, unit),
            PickerValues.decimalMax(range, unit)
        )
        decimalPicker.setDisplayedValues(decimalValues)
        decimalPicker.setMaxValue(decimalValues.size - 1)
        decimalPicker.setMinValue(0)
        decimalPicker.setValue(decimalValues.indexOf(PickerValues.decimalPart(displayValue)))

        unitValues = arrayOf("kg", "lbs")
        unitPicker.setDisplayedValues(unitValues)
        unitPicker.setMaxValue(1)
        unitPicker.setMinValue(0)
        unitPicker.setValue(unitValues.indexOf(WeightUnitUtils.unitLabel(unit)))

        unitPicker.setOnValueChangedListener(object : NumberPickerView.OnValueChangeListener {
            override fun onValueChange(pv: NumberPickerView, oldVal: Int, newVal: Int) {
                // The label is mapped back to a code, and weightValue is left in pounds, so
                // switching units keeps the same weight and only changes how it is shown.
                unit = WeightUnitUtils.unitToCode(unitValues[newVal])
                clampToRange()
                displayValue = WeightUnitUtils.lbsToUnit(unit, weightValue)
                integerValues = PickerValues.integerOptions(range.lower, range.upper, unit == 1)
                integerPicker.refreshByNewDisplayedValues(integerValues)
                integerPicker.setMaxValue(integerValues.size - 1)
                decimalValues = PickerValues.decimalOptions(
                    displayValue,
                    PickerValues.decimalMin(range, unit),
                    PickerValues.decimalMax(range, unit)
                )
                // The decimal wheel is rebuilt only when its option count differs from the current
                // maximum index.
                if (decimalValues.size - 1 != decimalPicker.maxValue) {
                    decimalPicker.refreshByNewDisplayedValues(decimalValues)
                    decimalPicker.setMaxValue(decimalValues.size - 1)
                }
                var k = PickerValues.integerPart(displayValue)
                var d = PickerValues.decimalPart(displayValue)
                // Snap to the nearest end when the converted value leaves the new list
                if (k.toInt() > integerValues.lastOrNull()!!.toInt()) {
                    // Above the new integer list, the wheels jump to the last integer with the
                    // last decimal.
                    d = decimalValues.lastOrNull()!!
                    k = integerValues.lastOrNull()!!
                } else if (k.toInt() < integerValues.firstOrNull()!!.toInt()) {
                    // Below it, they jump to the first integer with the first decimal.
                    d = decimalValues.firstOrNull()!!
                    k = integerValues.firstOrNull()!!
                }
                // Passing through toInt and back to a string normalizes k, so it matches the
                // integer list entries.
                integerPicker.setValue(integerValues.indexOf(k.toInt().toString()))
                decimalPicker.setValue(decimalValues.indexOf(d))
            }
        })

        integerPicker.setOnValueChangedListener(object : NumberPickerView.OnValueChangeListener {
            override fun onValueChange(pv: NumberPickerView, oldVal: Int, newVal: Int) {
                // The integer change is stored first, so the decimal list is recomputed from the
                // new value.
                readPickers()
                displayValue = WeightUnitUtils.lbsToUnit(unit, weightValue)
                decimalValues = PickerValues.decimalOptions(
                    displayValue,
                    PickerValues.decimalMin(range, unit),
                    PickerValues.decimalMax(range, unit)
                )
                if (decimalValues.size - 1 != decimalPicker.maxValue) {
                    decimalPicker.refreshByNewDisplayedValues(decimalValues)
                    decimalPicker.setMaxValue(decimalValues.size - 1)
                }
            }
        })

        decimalPicker.setOnValueChangedListener(object : NumberPickerView.OnValueChangeListener {
            override fun onValueChange(pv: NumberPickerView, oldVal: Int, newVal: Int) {
                // A decimal change does not affect the wheel lists, so only the stored weight is
                // updated.
                readPickers()
            }
        })

        findViewById<TextView>(R.id.btnPositive)!!.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View?) {
                readPickers()
                // The value passed on is in pounds, rounded through roundDouble(1, …), whichever
                // unit is selected.
                listener?.onValueChanged(unit, AppHelper.roundDouble(1, weightValue))
                // This must be set before dismiss(), because otherwise the override would also
                // call onCancel.
                confirmed = true
                dismiss()
                dismiss()
            }
        })

        findViewById<TextView>(R.id.btnNegative)!!.setOnClickListener(object : android.view.View.OnClickListener {
            // confirmed stays false on this path, so the overridden dismiss reports onCancel.
            override fun onClick(v: android.view.View?) = dismiss()
        })
    }

    override fun dismiss() {
        super.dismiss()
        // Every dismissal that is not a confirmation counts as a cancel, whatever closed the
        // sheet.
        if (!confirmed) {
            listener?.onCancel()
        }
    }

    private fun readPickers() {
        // The two wheel labels are joined and parsed as one number, so together they must form a
        // valid decimal string.
        val s = integerPicker.getContentByCurrValue() + decimalPicker.getContentByCurrValue()
        val isKg = unit == 1
        val v = s.toDouble()
        // A kg reading is converted so that weightValue always holds pounds.
        weightValue = if (isKg) WeightUnitUtils.kgToLbs(v) else v
    }

    private class ExpandOnDragCallback(private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: android.view.View, slideOffset: Float) {}
        override fun onStateChanged(bottomSheet: android.view.View, newState: Int) {
            // Once a drag starts, the sheet is set back to expanded.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }
}
