package com.zaldadex.workout.health

/** One weight record of the history kept by WeightPreferences: the weight, its day and when it was last changed. */
data class UserWeightInfo(val weight: Double, val date: Long, val modifyTime: Long)
