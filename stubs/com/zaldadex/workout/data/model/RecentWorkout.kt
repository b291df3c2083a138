// Stand-in for the maker's workout-data library (com.zaldadex.workout.data, not served here): one workout
// as the recent list shows it: its name, when it was last done, how often, and the last session's time and kcal.
package com.zaldadex.workout.data.model

class RecentWorkout(
    val workoutId: Long,
    val name: String,
    val lastTime: Long,
    val count: Int,
    val time: Long,
    val calories: Double
)
