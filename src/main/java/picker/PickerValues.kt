package picker

import android.text.format.DateFormat
import app.dao.UserPreferences
import britetro.watertracker.waterreminder.drinkwaterapp.model.RecentType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import entries.PickerEntry
import java.util.Locale
import bounds.HeightLimits
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import weight.tracking.WeightUnitUtils

/** Values the app start hands to the pickers, and the date patterns that the date labels use. */
object PickerValues {
    /** The text a picker shows for no value. */
    @JvmField
    var emptyValue: String = ""

    /** The version text the debug screen shows. */
    @JvmField
    var debugVersion: String = ""

    /** The entry a picker starts on when nothing was chosen. */
    @JvmField
    var defaultEntry: PickerEntry? = null

    /** Month and day in the order and form of [locale], e.g. "Dec 16" or "16 Dec". */
    @JvmStatic
    fun buildPattern(locale: Locale): String = DateFormat.getBestDateTimePattern(locale, "MMMd")

    /** Month and year in the form of [locale], with the day as well when [withDay] is set. */
    @JvmStatic
    fun buildPattern(locale: Locale, withDay: Boolean): String =
        DateFormat.getBestDateTimePattern(locale, if (withDay) "yMMMd" else "yMMM")

    /** Whole-number weight labels from [lower] to [upper] kg; in lbs unless [kg] is set (unit code 1). */
    @JvmStatic
    fun buildLabels(lower: Int, upper: Int, kg: Boolean): Array<String> {
        val from = if (!kg) WeightUnitUtils.kgToLbs(lower.toDouble()).roundToInt() else lower
        val to = if (!kg) WeightUnitUtils.kgToLbs(upper.toDouble()).roundToInt() else upper
        return Array(to - from + 1) { (from + it).toString() }
    }

    /** The label that [buildLabels] gives for [value]. */
    @JvmStatic
    fun formatLabel(value: Double): String = value.roundToInt().toString()

    /** A picker has taken its start value: the pending default entry is used up. */
    @JvmStatic
    fun reset() {
        defaultEntry = null
    }

    /** Whole-number height entries: cm from [first] to [last] when [metric], else the feet those cm span (at least one). */
    @JvmStatic
    fun buildIntegerValues(first: Int, last: Int, metric: Boolean): Array<String> {
        val from = if (metric) first else maxOf(1, (first / 2.54 / 12).toInt())
        val to = if (metric) last else (last / 2.54 / 12).toInt()
        return Array(to - from + 1) { (from + it).toString() }
    }

    /** The tenths a height picker offers after the whole number: ".0" to ".9". */
    @JvmStatic
    fun buildDecimalValues(): Array<String> = Array(10) { ".$it" }

    /** The whole-number entry for [value], e.g. "180" for 180.34. */
    @JvmStatic
    fun formatWholeValue(value: Double): String = value.toInt().toString()

    /** The tenths entry for [value], e.g. ".3" for 180.34. */
    @JvmStatic
    fun formatDecimalValue(value: Double): String = "." + ((value * 10).toInt() % 10)

    /**
     * The drinks lately added (drink, amount, cup), newest first, as BackgroundTask keeps them in
     * UserPreferences.recentTypes (JSON); empty when none are kept.
     */
    @JvmStatic
    fun getRecentTypes(): ArrayList<RecentType> {
        val json = UserPreferences.recentTypes.getValue(UserPreferences.INSTANCE, UserPreferences.propertyDelegates[24])
        if (json.isEmpty()) {
            return ArrayList()
        }
        return Gson().fromJson(json, object : TypeToken<ArrayList<RecentType>>() {}.type)
    }

    /** Whole-number weight entries for [lower] to [upper] kg: kg when [kg] is set, else the lbs they span. */
    @JvmStatic
    fun integerOptions(lower: Int, upper: Int, kg: Boolean): Array<String> {
        val from = if (kg) lower else floor(WeightUnitUtils.kgToLbs(lower.toDouble())).toInt()
        val to = if (kg) upper else floor(WeightUnitUtils.kgToLbs(upper.toDouble())).toInt()
        return Array(to - from + 1) { (from + it).toString() }
    }

    /** The whole-number entry for a weight, e.g. "70" for 70.46. */
    @JvmStatic
    fun integerPart(value: Double): String = floor(value + 0.001).toInt().toString()

    /** The tenths entry for a weight, e.g. ".5" for 70.46: it is joined to the whole number. */
    @JvmStatic
    fun decimalPart(value: Double): String = "." + (floor(value * 10 + 0.01).toInt() % 10)

    /** The lowest weight of [range] in [unit] (1 kg, else lbs). */
    @JvmStatic
    fun decimalMin(range: HeightLimits, unit: Int): Double =
        if (unit == 1) range.lower.toDouble() else WeightUnitUtils.kgToLbs(range.lower.toDouble())

    /** The highest weight of [range] in [unit] (1 kg, else lbs). */
    @JvmStatic
    fun decimalMax(range: HeightLimits, unit: Int): Double =
        if (unit == 1) range.upper.toDouble() else WeightUnitUtils.kgToLbs(range.upper.toDouble())

    /** The tenths from ".0" to ".9". */
    @JvmStatic
    fun decimalOptions(): Array<String> = Array(10) { ".$it" }

    /** The tenths offered after the whole number of [value], kept within [min] and [max]. */
    @JvmStatic
    fun decimalOptions(value: Double, min: Double, max: Double): Array<String> {
        val whole = floor(value + 0.001)
        val first = if (whole == floor(min)) ceil((min - whole) * 10 - 0.01).toInt().coerceIn(0, 9) else 0
        val last = if (whole == floor(max)) floor((max - whole) * 10 + 0.01).toInt().coerceIn(first, 9) else 9
        return Array(last - first + 1) { ".${first + it}" }
    }
}
