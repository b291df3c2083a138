// Stand-in for the maker's workout-data library (com.zaldadex.workout.data, not served here): gives the
// kcal burnt by walking between two times, from the step records in the workout store (none stored: 0).
package com.zaldadex.workout.data.listener;

import com.zaldadex.workout.data.WorkoutStore;

public interface StepDataFetcher {
    default double getStepCalories(long startTime, long endTime) {
        return WorkoutStore.INSTANCE.sum("SELECT SUM(calories) FROM steps WHERE time BETWEEN ? AND ?", startTime, endTime);
    }
}
