package app.jobs

import com.zaldadex.workout.waterplan.data.WaterPlanPreferences

// WaterPlanPreferences lists these properties (indices 6 to 9, 12 and 14) but gives them no getters; the reminder
// reads them through the same delegates, as its getters do.
internal val WaterPlanPreferences.noonStartHour: Int
    get() = WaterPlanPreferences.noonStartHour.getValue(this, WaterPlanPreferences.properties[6])
internal val WaterPlanPreferences.noonStartMinute: Int
    get() = WaterPlanPreferences.noonStartMinute.getValue(this, WaterPlanPreferences.properties[7])
internal val WaterPlanPreferences.noonEndHour: Int
    get() = WaterPlanPreferences.noonEndHour.getValue(this, WaterPlanPreferences.properties[8])
internal val WaterPlanPreferences.noonEndMinute: Int
    get() = WaterPlanPreferences.noonEndMinute.getValue(this, WaterPlanPreferences.properties[9])
internal val WaterPlanPreferences.weekDays: String
    get() = WaterPlanPreferences.weekDays.getValue(this, WaterPlanPreferences.properties[12])
internal val WaterPlanPreferences.smartSkip: Long
    get() = WaterPlanPreferences.smartSkip.getValue(this, WaterPlanPreferences.properties[14])
