package com.zaldadex.workout.waterplan.data

import androidx.annotation.Keep

/**
 * Which channels deliver the next reminder (ReminderManager): an exact alarm, a JobScheduler job, a push
 * message. Stored as JSON by ReminderStrategyPreference; the debug screen switches each one.
 */
@Keep
data class ReminderStrategy(
    var useAlarm: Boolean = true,
    var useJob: Boolean = true,
    var useFcm: Boolean = true
)
