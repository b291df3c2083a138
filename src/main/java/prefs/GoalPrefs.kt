package prefs

/**
 * What the reminder checks read (AppDatabase.goalPrefs): today's goal and water as the main screen last set them,
 * whether reminders stop once the goal is met, and the reminder factors, which App replaces from the remote
 * "drink_config" JSON when it has one. The factors count reminder intervals: the alarm gap, the least time between
 * two popups, how long after its slot a popup is still offered; then the most popups for one slot.
 */
class GoalPrefs {
    var alarmFactor = 1.0
    var showFactor = 1.0
    var maxAlarmFactor = 1.0
    var maxNotifyCount = 3
    var dailyGoal = 0
    var currentWater = 0
    var localeSwitched = false
    var enabled = false
}
