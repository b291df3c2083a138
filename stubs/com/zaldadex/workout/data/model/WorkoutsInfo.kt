// Stand-in for the maker's workout-data library (com.zaldadex.workout.data, not served here): the totals of
// the workouts done between startTime and endTime (a day or a week): how many, their time in ms, their kcal.
package com.zaldadex.workout.data.model

class WorkoutsInfo(
    val startTime: Long,
    val endTime: Long,
    val count: Int,
    val time: Long,
    val calories: Double
)
