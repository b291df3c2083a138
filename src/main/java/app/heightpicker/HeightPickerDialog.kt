/*
 * Shows a bottom-sheet dialog with three wheel pickers for choosing a height in centimetres or in
 * feet and inches, and reports the choice in centimetres. Setup runs from the init block through
 * the overridden setContentView, which clamps the starting height, fills the wheels for the
 * starting unit and wires the listeners. heightCm is the shared state: moving the integer or
 * decimal wheel rebuilds it, a unit switch derives displayHeight from it and repositions the
 * wheels, and the confirm button passes it to listener. dismiss reports a cancel unless confirm
 * has set the confirmed flag first.
 */
package app.heightpicker

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import app.helper.AppHelper
import androidx.core.content.res.ResourcesCompat
import picker.PickerValues
import weight.tracking.WeightUnitUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cytevex.widget.picker.NumberPickerView
import britetro.watertracker.waterreminder.drinkwaterapp.R

// Height units: 0 is centimetres, 3 is inches
class HeightPickerDialog(context: Context, initialHeightCm: Double, private val initialUnit: Int) : BottomSheetBase(context) {
    /**
     * Gets onValueChanged with the unit code and the rounded centimetre height on confirm, or
     * onCancel on any other dismissal.
     */
    var listener: PickerIntCallback? = null
    /**
     * Height in centimetres whatever unit is shown; updateHeightFromPickers rebuilds it from the
     * wheels.
     */
    private var heightCm: Double = initialHeightCm
    /**
     * heightCm in the unit being shown: centimetres for unit 0, total inches for unit 3.
     */
    private var displayHeight: Double = initialHeightCm
    private var unitType = 0
    /**
     * Set only by the confirm button, before dismiss runs, so dismiss can tell a confirm from a
     * cancel.
     */
    private var confirmed = false
    /**
     * Bounds given to PickerValues.buildIntegerValues; the starting height is clamped to match, to
     * 30.0..271.9 cm.
     */
    private val limits = IntRange(30, 271)
    private var integerValues: Array<String> = emptyArray()
    private var decimalValues: Array<String> = emptyArray()
    private var unitValues: Array<String> = emptyArray()
    /**
     * The fields above are declared before this block, so they hold their values when it calls
     * setContentView, which reads them; moving init above them would run that code on default
     * values.
     */
    init {
        // Inflate the picker layout
        val view = layoutInflater.inflate(R.layout.layout_height_set_picker, null)
        setContentView(view)
        // Unselected rows use the regular weight of the font, while the selected-row calls below
        // use bold.
        findViewById<NumberPickerView>(R.id.integerPicker)!!.setContentNormalTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(
                    context,
                    R.font.lato_regular
                ), Typeface.NORMAL
            )
        )
        findViewById<NumberPickerView>(R.id.decimalPicker)!!.setContentNormalTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(
                    context,
                    R.font.lato_regular
                ), Typeface.NORMAL
            )
        )
        findViewById<NumberPickerView>(R.id.unitPicker)!!.setContentNormalTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(
                    context,
                    R.font.lato_regular
                ), Typeface.NORMAL
            )
        )

        findViewById<NumberPickerView>(R.id.integerPicker)!!.setContentSelectedTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(
                    context,
                    R.font.lato_regular
                ), Typeface.BOLD
            )
        )
        findViewById<NumberPickerView>(R.id.decimalPicker)!!.setContentSelectedTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(
                    context,
                    R.font.lato_regular
                ), Typeface.BOLD
            )
        )
        findViewById<NumberPickerView>(R.id.unitPicker)!!.setContentSelectedTextTypeface(
            Typeface.create(
                ResourcesCompat.getFont(
                    context,
                    R.font.lato_regular
                ), Typeface.BOLD
            )
        )
        findViewById<TextView>(R.id.tvDialogTitle)!!.setText(R.string.height)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // The behaviour is looked up on the view's parent, which exists only after
        // super.setContentView has attached the view.
        val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)

        bottomSheetBehavior.addBottomSheetCallback(BottomSheetExpandCallback(bottomSheetBehavior))

        // Example: 300 cm becomes 271.9 and 12 cm becomes 30.0.
        if (heightCm < 30) heightCm = 30.0 else if (heightCm >= 272) heightCm = 271.9

        // Example: 175 cm in unit 3 gives about 68.9 inches; any other unit code gives 0.0.
        displayHeight = when (initialUnit) {
            0 -> heightCm
            3 -> heightCm / 2.54
            else -> 0.0
        }
        // At least one foot in the imperial picker
        if (initialUnit == 3 && displayHeight < 12.0) {
            // The lowest clamped height, 30 cm, is about 11.8 inches, so this lifts it to exactly
            // one foot.
            displayHeight = 12.0
        }
        unitType = initialUnit
        // The third argument tells the builder whether the rows are for centimetres.
        integerValues = PickerValues.buildIntegerValues(limits.first, limits.last, unitType == 0)
        if (unitType == 3) {
            // Feet get a trailing single quote, so the row "5" is shown as 5'.
            findViewById<NumberPickerView>(R.id.integerPicker)!!.setFormatter(SingleQuoteFormatter)
        } else {
            findViewById<NumberPickerView>(R.id.integerPicker)!!.setFormatter(null)
        }
        findViewById<NumberPickerView>(R.id.integerPicker)!!.also {
            it.setDisplayedValues(integerValues)
            it.setMaxValue(integerValues.size - 1)
            it.setMinValue(0)
            if (unitType == 0) {
                // A row is selected by finding the one whose text equals the formatted value; when
                // none matches, indexOf gives -1.
                it.setValue(integerValues.indexOf(PickerValues.formatWholeValue(displayHeight)))
            } else {
                // In feet and inches this wheel holds feet, matched by the first part of
                // inchToFtIn as a plain integer string.
                it.setValue(
                    integerValues.indexOf(
                        WeightUnitUtils.inchToFtIn(displayHeight).first.toInt().toString()
                    )
                )
            }
        }
        findViewById<NumberPickerView>(R.id.decimalPicker)!!.also {
            if (unitType == 0) {
                decimalValues = PickerValues.buildDecimalValues()
                it.setDisplayedValues(decimalValues)
                it.setMaxValue(decimalValues.size - 1)
                it.setMinValue(0)
                it.setValue(decimalValues.indexOf(PickerValues.formatDecimalValue(displayHeight)))
            } else {
                // Inch rows run from "0" to "11"; twelve inches make the next foot.
                decimalValues = Array(12) { it.toString() }
                it.setFormatter(DoubleQuoteFormatter)
                it.setDisplayedValues(decimalValues)
                it.setMaxValue(decimalValues.size - 1)
                it.setMinValue(0)
                // Inches are matched by formatting the second part of inchToFtIn the same way as
                // whole centimetres.
                it.setValue(
                    decimalValues.indexOf(
                        PickerValues.formatWholeValue(WeightUnitUtils.inchToFtIn(displayHeight).second!!.toDouble())
                    )
                )
            }
        }
        // These labels also set unitType: the unit listener maps "cm" to 0 and every other label
        // to 3.
        unitValues = arrayOf("cm", "ft \u00b7 in")
        findViewById<NumberPickerView>(R.id.unitPicker)!!.also {
            it.setDisplayedValues(unitValues)
            it.setMaxValue(unitValues.size - 1)
            it.setMinValue(0)
            it.setValue(
                unitValues.indexOf(
                    if (unitType == 0) "cm" else "ft \u00b7 in"
                )
            )
        }
        findViewById<NumberPickerView>(R.id.unitPicker)!!.setOnValueChangedListener(object :
            NumberPickerView.OnValueChangeListener {
            override fun onValueChange(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
                val newUnit = unitValues[newVal]
                unitType = if (newUnit == "cm") {
                    0
                } else {
                    3
                }
                // Derived from heightCm, not from the wheels, so a switch relies on the other two
                // listeners having kept heightCm current.
                displayHeight = when (unitType) {
                    0 -> heightCm
                    3 -> heightCm / 2.54
                    else -> 0.0
                }
                if (unitType == 3 && displayHeight < 12.0) {
                    displayHeight = 12.0
                }
                // Formatters are set for feet and inches and cleared for centimetres, so the quote
                // marks do not stay on metric rows.
                if (unitType == 3) {
                    findViewById<NumberPickerView>(R.id.integerPicker)!!.setFormatter(SingleQuoteFormatter)
                    findViewById<NumberPickerView>(R.id.decimalPicker)!!.setFormatter(DoubleQuoteFormatter)
                } else {
                    findViewById<NumberPickerView>(R.id.integerPicker)!!.setFormatter(null)
                    findViewById<NumberPickerView>(R.id.decimalPicker)!!.setFormatter(null)
                }
                integerValues = PickerValues.buildIntegerValues(limits.first, limits.last, unitType == 0)
                // New row texts go in before the maximum values and selections below, because the
                // row counts differ between units (twelve inch rows against the metric decimal
                // rows).
                findViewById<NumberPickerView>(R.id.integerPicker)!!.refreshByNewDisplayedValues(integerValues)
                decimalValues = if (unitType == 0)
                    PickerValues.buildDecimalValues()
                else
                    Array(12) { it.toString() }
                findViewById<NumberPickerView>(R.id.decimalPicker)!!.refreshByNewDisplayedValues(decimalValues)

                findViewById<NumberPickerView>(R.id.decimalPicker)!!.setMaxValue(decimalValues.size - 1)

                findViewById<NumberPickerView>(R.id.integerPicker)!!.setMaxValue(integerValues.size - 1)

                // The wheels move to the converted height, e.g. 175 cm becomes about 68.9 inches
                // split into feet and inches.
                findViewById<NumberPickerView>(R.id.integerPicker)!!.setValue(
                    if (unitType == 0) {
                        integerValues.indexOf(
                            PickerValues.formatWholeValue(displayHeight)
                        )
                    } else {
                        integerValues.indexOf(
                            WeightUnitUtils.inchToFtIn(displayHeight).first.toInt().toString()
                        )
                    }
                )

                findViewById<NumberPickerView>(R.id.decimalPicker)!!.setValue(
                    if (unitType == 0) {
                        decimalValues.indexOf(
                            PickerValues.formatDecimalValue(displayHeight)
                        )
                    } else {
                        decimalValues.indexOf(
                            PickerValues.formatWholeValue(
                                WeightUnitUtils.inchToFtIn(displayHeight).second!!.toDouble()
                            )
                        )
                    }
                )

            }
        })
        // Each wheel move recomputes heightCm at once, so a later unit switch converts the latest
        // choice.
        findViewById<NumberPickerView>(R.id.integerPicker)!!.setOnValueChangedListener(object : NumberPickerView.OnValueChangeListener {
            override fun onValueChange(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
                updateHeightFromPickers()
            }
        })
        findViewById<NumberPickerView>(R.id.decimalPicker)!!.setOnValueChangedListener(object : NumberPickerView.OnValueChangeListener {
            override fun onValueChange(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
                updateHeightFromPickers()
            }
        })
        // heightCm is read from the wheels again before it is reported, and confirmed is set
        // before dismiss so no cancel is sent.
        findViewById<TextView>(R.id.btnPositive)!!.setOnClickListener {
            updateHeightFromPickers()
            listener?.onValueChanged(unitType, AppHelper.roundDouble(1, heightCm))
            confirmed = true
            dismiss()
            dismiss()
        }
        // confirmed stays false here, so dismiss sends onCancel.
        findViewById<TextView>(R.id.btnNegative)!!.setOnClickListener { dismiss() }
    }

    /**
     * Sets the sheet back to expanded whenever a drag starts, so dragging cannot collapse or hide
     * it.
     */
    class BottomSheetExpandCallback(private val behavior: BottomSheetBehavior<*>) :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        /**
         * Required override; the slide position is ignored.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    object SingleQuoteFormatter : NumberPickerView.Formatter {
        override fun format(s: String?): String {
            return "$s'"
        }
    }

    /**
     * Appends an inch mark, so the row "9" is shown as 9".
     */
    object DoubleQuoteFormatter : NumberPickerView.Formatter {
        override fun format(s: String?): String {
            return s + "\""
        }
    }

    /**
     * Runs on every dismissal, so a close that did not come from the confirm button is reported to
     * listener as a cancel.
     */
    override fun dismiss() {
        super.dismiss()
        if (!confirmed) {
            listener?.onCancel()
        }
    }

    /**
     * Example in feet and inches: wheels at 5 and 9 give (5*12+9)*2.54 = 175.26 cm.
     */
    private fun updateHeightFromPickers() {
        heightCm = if (unitType == 3) {
            // Feet and inches back to centimetres
            (findViewById<NumberPickerView>(R.id.integerPicker)!!.getContentByCurrValue()
                .toInt()*12 + findViewById<NumberPickerView>(R.id.decimalPicker)!!.getContentByCurrValue().toInt()) * 2.54
        } else {
            // Concatenate the integer and decimal picker texts
            (findViewById<NumberPickerView>(R.id.integerPicker)!!.getContentByCurrValue() +
                    findViewById<NumberPickerView>(R.id.decimalPicker)!!.getContentByCurrValue()).toDouble()
        }
    }
}
