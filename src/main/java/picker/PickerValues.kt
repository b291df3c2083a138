package picker

import android.text.format.DateFormat
import entries.PickerEntry
import java.util.Locale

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
}
