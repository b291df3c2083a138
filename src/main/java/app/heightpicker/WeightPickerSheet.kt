/*
 * Bottom-sheet dialog that collects a weight and then a date in two steps, and reports them
 * through a PickerLongCallback. Step one has integer, decimal and unit wheels, which the
 * overridden setContentView builds when init runs. Step two is a calendar wheel. The stored weight
 * is read and written in pounds: updateWeightFromPickers reads the wheels back and applies kgToLbs
 * when unit is 1, while pickerWeight holds the value in the shown unit. Confirming re-reads the
 * wheels, calls onValuesChanged and sets confirmed, so that dismiss calls onCancel only on the
 * other exits.
 */
package app.heightpicker

import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import picker.PickerValues
import com.zaldadex.daily.detail.weight.WeightRecordActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cytevex.widget.picker.CalendarPickerView
import com.cytevex.widget.picker.NumberPickerView
import weight.tracking.WeightUnitUtils
import britetro.watertracker.waterreminder.drinkwaterapp.R

/**
 * The clamp below passes weight through lbsToKg, so callers pass pounds. initialUnit is the
 * starting unit code and replaces the default in unit.
 */
class WeightPickerSheet(
    context: WeightRecordActivity,
    private var weight: Double,
    private val initialUnit: Int
) : BottomSheetBase(context) {

    /**
     * All three arrays are filled in setContentView. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var integerValues: Array<String>
    private lateinit var decimalValues: Array<String>
    private lateinit var unitValues: Array<String>
    /**
     * Starts at the time the sheet is built and changes only when the calendar reports a new date,
     * so confirming without touching the calendar sends that time.
     */
    var selectedDateMillis = System.currentTimeMillis()

    /**
     * Bounds for the integer wheel in both units; the first value is also the low clamp used in kg
     * mode.
     */
    private val integerRange = IntRange(20, 230)
    private val yearRange = IntRange(1950, 2099)

    /**
     * The default is overwritten by initialUnit before any wheel is built.
     */
    private var unit = 1

    /**
     * The same weight as weight, but in the unit the wheels show. The integer and decimal wheel
     * positions are looked up from it.
     */
    private var pickerWeight = weight

    @JvmField
    var listener: PickerLongCallback? = null

    /**
     * Set only by the final confirm button, before dismiss runs, so that confirming does not also
     * report a cancel.
     */
    private var confirmed = false

    /** Every view these steps look up is in the sheet's own layout. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    /**
     * setContentView is called from here and reads integerRange and the other fields, so those
     * declarations must stay above this block or they will still be unset when it runs.
     */
    init {
        val bottomSheetView = layoutInflater.inflate(R.layout.layout_weight_record_picker, null)
        setContentView(bottomSheetView)

        findViewById<NumberPickerView>(R.id.integerPicker1)
            .setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_regular), Typeface.NORMAL))
        findViewById<NumberPickerView>(R.id.decimalPicker1)
            .setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_regular), Typeface.NORMAL))
        findViewById<NumberPickerView>(R.id.unitPicker1)
            .setContentNormalTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_regular), Typeface.NORMAL))

        findViewById<NumberPickerView>(R.id.integerPicker1)
            .setContentSelectedTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_regular), Typeface.BOLD))
        findViewById<NumberPickerView>(R.id.decimalPicker1)
            .setContentSelectedTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_regular), Typeface.BOLD))
        findViewById<NumberPickerView>(R.id.unitPicker1)
            .setContentSelectedTextTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.lato_regular), Typeface.BOLD))
    }

    /**
     * The content's parent must be the sheet container. BottomSheetBehavior.from throws
     * IllegalArgumentException if that view has no BottomSheetBehavior.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        val parent = view.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        // Keep the sheet expanded as soon as the user starts dragging it
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {}
        })

        unit = initialUnit

        // Clamp the starting weight to the lowest selectable value
        if (unit == 1) {
            // In kg mode the check converts to kg and compares with the range start. A weight
            // under it becomes kgToLbs(20.0), which keeps the stored value in pounds.
            if (WeightUnitUtils.lbsToKg(weight) < integerRange.first) {
                weight = WeightUnitUtils.kgToLbs(20.0)
            }
        }

        // In lbs mode the raw weight is compared with 44 directly. Neither branch clamps at the
        // top of the range.
        if (unit == 0) {
            if (weight < 44) {
                weight = 44.0
            }
        }

        pickerWeight = WeightUnitUtils.lbsToUnit(unit, weight)

        integerValues = PickerValues.integerOptions(
            integerRange.first,
            integerRange.last,
            unit == 1
        )
        // The wheel value is an index into integerValues, found by matching the text of the
        // integer part.
        findViewById<NumberPickerView>(R.id.integerPicker1).apply {
            displayedValues = integerValues
            maxValue = integerValues.size - 1
            minValue = 0
            value = integerValues.indexOf(PickerValues.integerPart(pickerWeight))
        }

        decimalValues = PickerValues.decimalOptions()
        findViewById<NumberPickerView>(R.id.decimalPicker1).apply {
            displayedValues = decimalValues
            // Bounds 0..9 give ten positions, so decimalOptions must return ten entries in the
            // same order the indexOf lookup expects.
            maxValue = 9
            minValue = 0
            value = decimalValues.indexOf(PickerValues.decimalPart(pickerWeight))
        }

        unitValues = arrayOf("kg", "lbs")
        // Positions follow unitValues: index 0 is "kg" and index 1 is "lbs". unitLabel must return
        // one of these exact strings.
        findViewById<NumberPickerView>(R.id.unitPicker1).apply {
            displayedValues = unitValues
            maxValue = 1
            minValue = 0
            value = unitValues.indexOf(WeightUnitUtils.unitLabel(unit))
        }

        findViewById<NumberPickerView>(R.id.integerPicker1).setOnValueChangedListener(object :
            NumberPickerView.OnValueChangeListener {
            override fun onValueChange(
                picker: NumberPickerView?,
                oldVal: Int,
                newVal: Int
            ) {
                // Any turn of the integer or decimal wheel re-derives weight from both wheels.
                updateWeightFromPickers()
            }
        })

        findViewById<NumberPickerView>(R.id.decimalPicker1).setOnValueChangedListener(object :
            NumberPickerView.OnValueChangeListener {
            override fun onValueChange(
                picker: NumberPickerView?,
                oldVal: Int,
                newVal: Int
            ) {
                updateWeightFromPickers()
            }
        })

        findViewById<NumberPickerView>(R.id.unitPicker1).setOnValueChangedListener(object :
            NumberPickerView.OnValueChangeListener {
            override fun onValueChange(
                picker: NumberPickerView?,
                oldVal: Int,
                newVal: Int
            ) {
                // The new code comes from the label, so unitToCode must accept both entries of
                // unitValues.
                unit =
                    WeightUnitUtils.unitToCode(unitValues[newVal])


                // weight itself is not rewritten here, so its value from before the switch is the
                // source for the converted display.
                pickerWeight = WeightUnitUtils.lbsToUnit(unit, weight)

                integerValues =
                    PickerValues.integerOptions(
                        integerRange.first,
                        integerRange.last,
                        unit == 1
                    )


                // The displayed values are replaced before maxValue changes, so the wheel never
                // holds more positions than labels.
                findViewById<NumberPickerView>(R.id.integerPicker1).refreshByNewDisplayedValues(integerValues)
                findViewById<NumberPickerView>(R.id.integerPicker1).maxValue = integerValues.size - 1
                var intPart = PickerValues.integerPart(pickerWeight)
                var decPart = PickerValues.decimalPart(pickerWeight)

                // Snap to the nearest end of the new range when the converted value falls outside it
                if (intPart.toInt() > integerValues.lastOrNull()!!.toInt()) {
                    decPart = decimalValues.lastOrNull()!!
                    intPart = integerValues.lastOrNull()!!
                } else if (intPart.toInt() < integerValues.firstOrNull()!!.toInt()) {
                    decPart = decimalValues.firstOrNull()!!
                    intPart = integerValues.firstOrNull()!!
                }

                // The round trip through toInt drops any padding or formatting, so the text
                // matches an entry in integerValues.
                findViewById<NumberPickerView>(R.id.integerPicker1).value = integerValues.indexOf(
                    intPart.toInt().toString()
                )


                findViewById<NumberPickerView>(R.id.decimalPicker1).value =
                    decimalValues.indexOf(decPart)
            }
        })

        findViewById<CalendarPickerView>(R.id.calendarPickerView).apply {
            setYearStart(yearRange.first)
            setYearEnd(yearRange.last)
            refresh()
            setOnDateChangedListener(
                object : CalendarPickerView.OnDateChangedListener {
                    // Keeps the picked day as epoch milliseconds. It is read only by the final
                    // confirm.
                    override fun onDateChanged(date: CalendarPickerView.CalendarData) {
                        selectedDateMillis = date.calendar.timeInMillis
                    }
                }
            )
        }

        // Returns false, so the touch is only logged and still reaches the wheels and the sheet.
        findViewById<LinearLayout>(R.id.picker_layout1).setOnTouchListener{ v, _ ->
            Log.d("jdoe", v.toString())
            false
        }

        // Moves to step two. The weight wheels stay alive while hidden, so going back keeps their
        // positions.
        findViewById<TextView>(R.id.btnPositive1).setOnClickListener{
            findViewById<LinearLayout>(R.id.layoutStep1).apply {
                visibility = View.GONE
                startAnimation(AnimationUtils.loadAnimation(this@WeightPickerSheet.context, R.anim.slide_out_from_left))
            }
            findViewById<LinearLayout>(R.id.layoutStep2).apply {
                visibility = View.VISIBLE
                startAnimation(AnimationUtils.loadAnimation(this@WeightPickerSheet.context, R.anim.slide_in_from_right))
            }
        }
        findViewById<TextView>(R.id.btnNegative1).setOnClickListener{
            dismiss()
        }

        // Returns from the date step to the weight step with the mirror-image animations.
        findViewById<TextView>(R.id.btnNegative2).setOnClickListener{
            findViewById<LinearLayout>(R.id.layoutStep2).apply {
                visibility = View.GONE
                startAnimation(AnimationUtils.loadAnimation(this@WeightPickerSheet.context, R.anim.slide_out_from_right))
            }
            findViewById<LinearLayout>(R.id.layoutStep1).apply {
                visibility = View.VISIBLE
                startAnimation(AnimationUtils.loadAnimation(this@WeightPickerSheet.context, R.anim.slide_in_from_left))
            }
        }

        findViewById<TextView>(R.id.btnPositive2).setOnClickListener{
            // Re-reads the wheels first, because a unit switch or a snap can leave weight out of
            // step with what is shown.
            updateWeightFromPickers()
            confirmed = true
            listener?.onValuesChanged(weight, unit, selectedDateMillis)
            dismiss()
        }

        // Fills the "step X of Y" headers through the format string's two arguments.
        findViewById<TextView>(R.id.tvStep1).text = context.getString(R.string.evaluation_step, "1", "2")
        findViewById<TextView>(R.id.tvStep2).text = context.getString(R.string.evaluation_step, "2", "2")

    }

    /**
     * Any dismissal through this method calls onCancel after the dialog closes, unless the final
     * confirm set confirmed first. That includes the first cancel button.
     */
    override fun dismiss() {
        super.dismiss()
        if (!confirmed) {
            listener?.onCancel()
        }
    }

    /**
     * Joins the two wheel texts with nothing between them, so the decimal separator must come from
     * one of them; for example "70" and ".5" give 70.5. In kg mode the result is converted to
     * pounds before it is stored.
     */
    private fun updateWeightFromPickers() {
        val integerText =
            findViewById<NumberPickerView>(R.id.integerPicker1).contentByCurrValue
        val decimalText =
            findViewById<NumberPickerView>(R.id.decimalPicker1).contentByCurrValue
        val value = "$integerText$decimalText".toDouble()

        weight = if (unit == 1) {
            WeightUnitUtils.kgToLbs(value)
        } else {
            value
        }
    }
}
