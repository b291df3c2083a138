package picker

import android.text.format.DateFormat
import entries.PickerEntry
import java.util.Locale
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
}
