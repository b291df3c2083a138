package prefs

import com.chibatching.kotpref.KotprefModel

/** The state of the drink reminder: the current slot, what was shown for it, and when the app last checked. */
object ReminderPrefs : KotprefModel() {
    var startTime by longPref(0L)
    var alertTime by longPref(0L)
    var targetTime by longPref(0L)
    var targetAlertTime by longPref(0L)
    var lastAlertTime by longPref(0L)
    var lastShowTime by longPref(0L)
    var lastCheckTime by longPref(0L)
    var count by intPref(0)
    var popupEnabled by booleanPref(true)
}
