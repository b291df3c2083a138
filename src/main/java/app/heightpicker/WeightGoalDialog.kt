/*
 * Shows a two-step bottom sheet that asks first for a current weight and then for a goal weight,
 * each chosen with an integer picker, a decimal picker and a unit picker. The constructor stores
 * the starting weight and unit and inflates the layout. The overridden setContentView then clamps
 * the weight, fills the step-1 pickers and wires every button; the step-2 pickers are filled only
 * when btnPositive1 is clicked. weight and targetWeight are kept in pounds, because kilogram
 * readings pass through kgToLbs, and they are shown in the chosen unit through lbsToUnit.
 * btnPositive2 sends both rounded weights and the unit to callback, and any other dismissal calls
 * onCancel instead.
 */
package app.heightpicker

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.helper.AppHelper
import picker.PickerValues
import weight.tracking.WeightUnitUtils
import com.zaldadex.daily.detail.weight.WeightRecordActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cytevex.widget.picker.NumberPickerView
import britetro.watertracker.waterreminder.drinkwaterapp.R
import kotlin.math.abs

/**
 * Unit code 1 is read as kilograms and unit code 0 as pounds, as the clamps and conversions below
 * show. The picker index is a different thing from the unit code: index 0 is "kg", so code and
 * label are always translated through unitLabel and unitToCode.
 */
class WeightGoalDialog(activity: WeightRecordActivity, weight: Double, unit: Int) :
    BottomSheetBase(activity) {

    /**
     * Bounds handed to PickerValues.buildLabels for both integer pickers. The first value
     * is also the lower clamp applied to weight in unit 1.
     */
    @JvmField val valueRange = IntRange(20, 230)

    /**
     * Holds 1 only while init runs. setContentView replaces it with initialUnit, and the unit
     * pickers' listeners change it later.
     */
    @JvmField var unit: Int
    /**
     * Weight in pounds. It is updated by readWeightFromPickers and by the lower clamp in
     * setContentView, but not by a change of unit, which only changes how it is shown.
     */
    @JvmField var weight: Double
    /**
     * Kept apart from unit because setContentView runs from inside init and needs the caller's
     * unit before the step-1 pickers are built.
     */
    private val initialUnit: Int
    /**
     * The current weight converted into the unit shown. It is recomputed from weight whenever the
     * unit changes or step 2 opens.
     */
    @JvmField var displayWeight: Double
    @JvmField
    var callback: PickerValuesCallback? = null
    /**
     * Goal weight in pounds. It starts five kilograms below the current weight when step 2 opens
     * and is overwritten from the step-2 pickers on confirm.
     */
    @JvmField var targetWeight = 0.0
    /**
     * The goal weight in the shown unit, used only to position the step-2 pickers.
     */
    @JvmField var targetDisplayWeight = 0.0
    /**
     * Set just before the confirming dismiss so that dismiss can tell a confirmation from a
     * cancel.
     */
    private var confirmed = false
    /**
     * Step-1 integer labels, rebuilt whenever unitPicker1 changes because buildLabels takes the
     * kilogram flag.
     */
    lateinit var integerValues: Array<String>
    /**
     * Step-2 integer labels. They are assigned only on btnPositive1, and the decimalPicker2
     * listener reads them, so that listener can't run before step 2 has opened.
     */
    lateinit var integerValues2: Array<String>
    /**
     * Shared by both decimal pickers. Both pickers fix maxValue at 9, which assumes ten labels.
     */
    lateinit var decimalValues: Array<String>
    /**
     * Index 0 is "kg" and index 1 is "lbs". The unit pickers' values are positions in this array.
     */
    lateinit var unitValues: Array<String>
    /** Every view these steps look up is in the sheet's own layout. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    /**
     * The assignments must come before setContentView, because the override reads initialUnit and
     * weight. Fonts are applied only after the pickers have been filled.
     */
    init {
        this.weight = weight
        initialUnit = unit
        this.unit = 1
        displayWeight = weight
        setContentView(layoutInflater.inflate(R.layout.layout_weight_goal_picker, null))

        // Normal entries use the regular weight and the selected entry uses bold, for all six
        // pickers. The step-2 pickers are styled here even though they stay hidden until
        // btnPositive1 is clicked.
        findViewById<NumberPickerView>(R.id.integerPicker1).setContentNormalTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(activity, R.font.lato_regular), Typeface.NORMAL
            )
        )
        findViewById<NumberPickerView>(R.id.decimalPicker1).setContentNormalTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(activity, R.font.lato_regular), Typeface.NORMAL
            )
        )
        findViewById<NumberPickerView>(R.id.unitPicker1).setContentNormalTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(activity, R.font.lato_regular), Typeface.NORMAL
            )
        )
        findViewById<NumberPickerView>(R.id.integerPicker1).setContentSelectedTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(activity, R.font.lato_regular), Typeface.BOLD
            )
        )
        findViewById<NumberPickerView>(R.id.decimalPicker1).setContentSelectedTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(activity, R.font.lato_regular), Typeface.BOLD
            )
        )
        findViewById<NumberPickerView>(R.id.unitPicker1).setContentSelectedTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(activity, R.font.lato_regular), Typeface.BOLD
            )
        )

        findViewById<NumberPickerView>(R.id.integerPicker2).setContentNormalTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(activity, R.font.lato_regular), Typeface.NORMAL
            )
        )
        findViewById<NumberPickerView>(R.id.decimalPicker2).setContentNormalTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(activity, R.font.lato_regular), Typeface.NORMAL
            )
        )
        findViewById<NumberPickerView>(R.id.unitPicker2).setContentNormalTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(activity, R.font.lato_regular), Typeface.NORMAL
            )
        )
        findViewById<NumberPickerView>(R.id.integerPicker2).setContentSelectedTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(activity, R.font.lato_regular), Typeface.BOLD
            )
        )
        findViewById<NumberPickerView>(R.id.decimalPicker2).setContentSelectedTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(activity, R.font.lato_regular), Typeface.BOLD
            )
        )
        findViewById<NumberPickerView>(R.id.unitPicker2).setContentSelectedTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(activity, R.font.lato_regular), Typeface.BOLD
            )
        )
    }

    /**
     * Besides setting the view, this sets up the bottom-sheet behaviour, clamps the starting
     * weight, fills the step-1 pickers and registers every listener and button handler. It
     * therefore expects to be called once, from init.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        // The inflated view's parent must carry BottomSheetBehavior layout params, or
        // BottomSheetBehavior.from throws.
        val parent = view.parent as View
        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(parent)
        behavior.addBottomSheetCallback(ExpandOnDragListener(behavior))

        unit = initialUnit
        // For example, a stored 30 lb shown in kilograms is below 20 kg, so weight becomes
        // kgToLbs(20.0), the first label the integer picker offers.
        if (unit == 1 && WeightUnitUtils.lbsToKg(weight) < valueRange.first) {
            weight = WeightUnitUtils.kgToLbs(valueRange.first.toDouble())
        }
        // Pound weights under 44.0 are raised to 44.0 before any picker is positioned.
        if (unit == 0 && weight < 44.0) {
            weight = 44.0
        }
        displayWeight = WeightUnitUtils.lbsToUnit(unit, weight)

        // step 1
        integerValues = PickerValues.buildLabels(
            valueRange.first,
            valueRange.last,
            unit == 1
        )
        findViewById<NumberPickerView>(R.id.integerPicker1).setDisplayedValues(integerValues)
        findViewById<NumberPickerView>(R.id.integerPicker1).maxValue = integerValues.size - 1
        findViewById<NumberPickerView>(R.id.integerPicker1).minValue = 0
        // indexOf returns -1 when the integer part has no label, and Math.max turns that into the
        // first label.
        findViewById<NumberPickerView>(R.id.integerPicker1).setValue(
            Math.max(
                integerValues.indexOf(
                    PickerValues.integerPart(
                        displayWeight
                    )
                ), 0
            )
        )
        // The labels must append to an integer label to form a number string, since
        // readWeightFromPickers parses the two labels joined together.
        decimalValues = PickerValues.buildDecimalValues()
        findViewById<NumberPickerView>(R.id.decimalPicker1).setDisplayedValues(decimalValues)
        findViewById<NumberPickerView>(R.id.decimalPicker1).maxValue = 9
        findViewById<NumberPickerView>(R.id.decimalPicker1).minValue = 0
        findViewById<NumberPickerView>(R.id.decimalPicker1).setValue(
            decimalValues.indexOf(
                PickerValues.decimalPart(displayWeight)
            )
        )
        unitValues = arrayOf("kg", "lbs")
        findViewById<NumberPickerView>(R.id.unitPicker1).setDisplayedValues(unitValues)
        findViewById<NumberPickerView>(R.id.unitPicker1).maxValue = 1
        findViewById<NumberPickerView>(R.id.unitPicker1).minValue = 0
        findViewById<NumberPickerView>(R.id.unitPicker1).setValue(
            unitValues.indexOf(
                WeightUnitUtils.unitLabel(unit)
            )
        )
        // Any integer or decimal change re-reads weight at once, so a later unit switch converts
        // the latest pick.
        findViewById<NumberPickerView>(R.id.integerPicker1).setOnValueChangedListener { picker, oldVal, newVal -> readWeightFromPickers() }
        findViewById<NumberPickerView>(R.id.decimalPicker1).setOnValueChangedListener { picker, oldVal, newVal -> readWeightFromPickers() }
        // Switching unit converts the stored weight, not the picker labels. If the converted
        // integer part falls outside the new labels, the pickers snap to an end: an integer part
        // above the last label selects that last label and the last decimal label. weight itself
        // stays unchanged until the next read.
        findViewById<NumberPickerView>(R.id.unitPicker1).setOnValueChangedListener { picker, oldVal, newVal ->
            unit = WeightUnitUtils.unitToCode(unitValues[newVal])
            displayWeight = WeightUnitUtils.lbsToUnit(unit, weight)
            integerValues = PickerValues.buildLabels(
                valueRange.first,
                valueRange.last,
                unit == 1
            )
            findViewById<NumberPickerView>(R.id.integerPicker1).refreshByNewDisplayedValues(integerValues)
            findViewById<NumberPickerView>(R.id.integerPicker1).maxValue = integerValues.size - 1
            var targetIntegerValue = PickerValues.integerPart(displayWeight)
            var targetDecimalValue = PickerValues.decimalPart(displayWeight)
            if (targetIntegerValue.toInt() > integerValues.lastOrNull()!!.toInt()) {
                targetIntegerValue = integerValues.lastOrNull()!!
                targetDecimalValue = decimalValues.lastOrNull()!!
            } else if (targetIntegerValue.toInt() < integerValues.firstOrNull()!!.toInt()) {
                targetIntegerValue = integerValues.firstOrNull()!!
                targetDecimalValue = decimalValues.firstOrNull()!!
            }
            // Parsing and reprinting the integer part matches it against the labels as a plain
            // integer string.
            findViewById<NumberPickerView>(R.id.integerPicker1).setValue(
                integerValues.indexOf(
                    targetIntegerValue.toInt().toString()
                )
            )
            findViewById<NumberPickerView>(R.id.decimalPicker1).setValue(
                decimalValues.indexOf(
                    targetDecimalValue
                )
            )
        }
        // Returning false leaves the touch unconsumed, so the pickers inside still get it.
        findViewById<LinearLayout>(R.id.picker_layout1).setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                Log.d("holen",v.toString())
                return false
            }
        })
        // Clicking moves to step 2 and always rebuilds its pickers from the step-1 selection.
        // Returning by btnNegative2 and clicking again resets the goal to its default.
        findViewById<TextView>(R.id.btnPositive1).setOnClickListener {
            findViewById<LinearLayout>(R.id.layoutStep1).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutStep1).startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_out_from_left
                )
            )
            findViewById<LinearLayout>(R.id.layoutStep2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutStep2).startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_in_from_right
                )
            )

            // Reading the pickers first picks up any end-clamped value that a unit switch showed
            // but never stored.
            readWeightFromPickers()
            // step 2
            displayWeight = WeightUnitUtils.lbsToUnit(unit, weight)
            // Both branches place the goal five kilograms below the current weight. For example,
            // 70.0 shown in kg gives kgToLbs(65.0), which is shown as about 65.0.
            targetWeight =
                if (unit == 1) WeightUnitUtils.kgToLbs(
                    displayWeight - 5
                ) else displayWeight - WeightUnitUtils.kgToLbs(5.0)
            targetDisplayWeight = WeightUnitUtils.lbsToUnit(unit, targetWeight)
            integerValues2 = PickerValues.buildLabels(
                valueRange.first,
                valueRange.last,
                unit == 1
            )
            // The first visit sets the labels. Later visits refresh the ones already present.
            if (findViewById<NumberPickerView>(R.id.integerPicker2).displayedValues == null || findViewById<NumberPickerView>(
                    R.id.integerPicker2
                ).displayedValues!!.isEmpty()
            ) {
                findViewById<NumberPickerView>(R.id.integerPicker2).setDisplayedValues(integerValues2)
            } else {
                findViewById<NumberPickerView>(R.id.integerPicker2).refreshByNewDisplayedValues(integerValues2)
            }
            findViewById<NumberPickerView>(R.id.integerPicker2).maxValue =
                integerValues2.size - 1
            findViewById<NumberPickerView>(R.id.integerPicker2).minValue = 0
            // A goal below the first label, such as 17 kg from a current 22 kg, finds no label and
            // falls back to index 0.
            findViewById<NumberPickerView>(R.id.integerPicker2).setValue(
                Math.max(
                    integerValues2.indexOf(
                        PickerValues.integerPart(targetDisplayWeight)
                    ), 0
                )
            )
            findViewById<NumberPickerView>(R.id.decimalPicker2).setDisplayedValues(decimalValues)
            findViewById<NumberPickerView>(R.id.decimalPicker2).maxValue =
                9
            findViewById<NumberPickerView>(R.id.decimalPicker2).minValue = 0
            findViewById<NumberPickerView>(R.id.decimalPicker2).setValue(
                decimalValues.indexOf(
                    PickerValues.decimalPart(targetDisplayWeight)
                )
            )
            findViewById<NumberPickerView>(R.id.unitPicker2).setDisplayedValues(unitValues)
            findViewById<NumberPickerView>(R.id.unitPicker2).maxValue = 1
            findViewById<NumberPickerView>(R.id.unitPicker2).minValue = 0
            findViewById<NumberPickerView>(R.id.unitPicker2).setValue(
                unitValues.indexOf(
                    WeightUnitUtils.unitLabel(unit)
                )
            )

            // A jump of more than three integer positions, for example from index 10 to index 15,
            // resets the decimal picker to its "0" label.
            findViewById<NumberPickerView>(R.id.integerPicker2).setOnValueChangedListener { picker, oldVal, newVal ->
                if (abs(oldVal - newVal) > 3) {
                    findViewById<NumberPickerView>(R.id.decimalPicker2).setValue(
                        decimalValues.indexOf(
                            "0"
                        )
                    )
                }
            }
            findViewById<NumberPickerView>(R.id.decimalPicker2).setOnValueChangedListener { picker, oldVal, newVal ->
                val deltaVal: Int = abs(oldVal - newVal)
                if (deltaVal >= 0) {
                    val currentValue: Int =
                        findViewById<NumberPickerView>(R.id.integerPicker2).getContentByCurrValue()
                            .toInt()

                    // If integer value is incomplete (watch for upper bound)
                    if (currentValue != 100) {
                        // A wrap from 0 to 9 (+9) lowers the integer part by one, and a wrap
                        // from 9 to 0 (-9) raises it by one. Any other change leaves the
                        // integer part alone.
                        when (newVal - oldVal) {
                            9 -> {
                                // For example, with integer label 65, a decimal move from index 0
                                // to index 9 selects 64. Anything below 0 is held at 0, and a
                                // value with no label leaves the integer picker unchanged.
                                var newIntegerVal: Int = currentValue - 1
                                if (newIntegerVal < 0) {
                                    newIntegerVal = 0
                                }
                                val newIndex = integerValues2.indexOf(newIntegerVal.toString())
                                if (newIndex >= 0) {
                                    findViewById<NumberPickerView>(R.id.integerPicker2).setValue(newIndex)
                                }
                            }
                            -9 -> {
                                // For example, 65 with a decimal move from 9 to 0 selects 66. Past
                                // the last label, indexOf gives -1 and the integer picker stays
                                // put.
                                val newIntegerVal: Int = currentValue + 1
                                val newIndex = integerValues2.indexOf(newIntegerVal.toString())
                                if (newIndex >= 0) {
                                    findViewById<NumberPickerView>(R.id.integerPicker2).setValue(newIndex)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            // The listener is given the dialog itself, so it can reach the dialog's public fields.
            findViewById<NumberPickerView>(R.id.unitPicker2).setOnValueChangedListener(UnitPickerListener(this))
        }
        // Returns to step 1 with the slide directions reversed. The step-1 pickers still hold
        // their earlier selection.
        findViewById<TextView>(R.id.btnNegative2).setOnClickListener {
            findViewById<LinearLayout>(R.id.layoutStep2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layoutStep2).startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_out_from_right
                )
            )
            findViewById<LinearLayout>(R.id.layoutStep1).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layoutStep1).startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_in_from_left
                )
            )
        }
        findViewById<TextView>(R.id.btnPositive2).setOnClickListener {
            // Re-reads the step-1 pickers so that weight matches what is shown there when the
            // values are reported.
            readWeightFromPickers()
            val targetText = findViewById<NumberPickerView>(R.id.integerPicker2).getContentByCurrValue() +
                findViewById<NumberPickerView>(R.id.decimalPicker2).getContentByCurrValue()
            // The goal is parsed from the joined step-2 labels in the current unit and then
            // converted to pounds to match weight.
            targetWeight = targetText.toDouble()
            targetWeight =
                if (unit == 1) WeightUnitUtils.kgToLbs(targetWeight) else targetWeight
            val callback = this@WeightGoalDialog.callback
            if (callback != null) {
                // Both weights are rounded to one decimal through AppHelper.roundDouble before
                // being reported, and unit is the code currently selected.
                callback.onValuesChanged(
                    AppHelper.roundDouble(1, weight),
                    AppHelper.roundDouble(1, targetWeight),
                    unit
                )
            }
            // This must be set before dismiss, or the dismiss override would also call onCancel.
            confirmed = true
            dismiss()
        }

        // step
        findViewById<TextView>(R.id.tvStep1)
            .setText(context.getString(R.string.evaluation_step, "1", "2"))
        findViewById<TextView>(R.id.tvStep2)
            .setText(context.getString(R.string.evaluation_step, "2", "2"))
    }

    /**
     * Any dismissal that was not preceded by btnPositive2 reports onCancel once super.dismiss has
     * run.
     */
    override fun dismiss() {
        super.dismiss()
        if (!confirmed) {
            val callback = callback
            callback?.onCancel()
        }
    }

    /**
     * Joins the integer and decimal labels of step 1, parses the result as a double and, when unit
     * is 1, converts it from kilograms so that weight stays in pounds.
     */
    private fun readWeightFromPickers() {
        val weightText = findViewById<NumberPickerView>(R.id.integerPicker1).getContentByCurrValue() +
            findViewById<NumberPickerView>(R.id.decimalPicker1).getContentByCurrValue()
        weight = weightText.toDouble()
        weight = if (unit == 1) WeightUnitUtils.kgToLbs(weight) else weight
    }

    /**
     * Keeps the sheet fully open. When a drag starts (state 1, STATE_DRAGGING), the sheet is sent
     * back to state 3 (STATE_EXPANDED), so dragging can't collapse or hide it.
     */
    private class ExpandOnDragListener(private val behavior: BottomSheetBehavior<View>) :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == 1) {
                behavior.setState(3)
            }
        }
    }
}
