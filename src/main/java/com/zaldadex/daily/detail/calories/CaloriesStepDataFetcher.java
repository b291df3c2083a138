/*
 * Declares a StepDataFetcher implementation for the calories detail that adds no members of its
 * own.
 */
package com.zaldadex.daily.detail.calories;

import com.zaldadex.workout.data.listener.StepDataFetcher;

public final class CaloriesStepDataFetcher implements StepDataFetcher {

}
