// Stand-in for the maker's workout-data library (com.zaldadex.workout.data, not served here): one week, its
// totals (workoutsInfo, whose start and end are the week's bounds) and its seven days in order.
package com.zaldadex.workout.data.model

class WeekWorkoutsInfo(
    val workoutsInfo: WorkoutsInfo,
    val daysWorkoutsInfo: List<WorkoutsInfo>
)
