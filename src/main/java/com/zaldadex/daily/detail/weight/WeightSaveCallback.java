/*
 * Handles the result of the weight picker. It saves the new weight record and unit, refreshes the
 * screen's indicators and weight chart for the chosen day, starts a background sync when the
 * record is for today, and logs the save.
 */
package com.zaldadex.daily.detail.weight;

import analytics.Analytics;

import dates.DateUtils;

import app.heightpicker.PickerLongCallback;

import com.zaldadex.daily.view.weightchart.WeightChartLayout;

import weight.tracking.WeightPreferences;
import weight.tracking.WeightRepository;
import weight.tracking.WeightSyncTask;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class WeightSaveCallback implements PickerLongCallback {
    public final WeightClickListener clickListener;

    @Override
    public final void onValuesChanged(double value, int unit, long timeMs) {
        // Both the record and the unit are written before updateIndicators runs, because that
        // method reads them back from WeightPreferences.
        WeightPreferences.saveWeightRecord(value, timeMs);
        WeightPreferences.setWeightUnit(unit);
        this.clickListener.activity.updateIndicators();
        WeightRecordActivity activity = this.clickListener.activity;
        ((WeightChartLayout) activity.findCachedView(R.id.weightChartLayout)).setChartData(DateUtils.startOfDay(timeMs));
        // A record for today is synced in the background
        if (timeMs == DateUtils.startOfDay(System.currentTimeMillis())) {
            ArrayList cachedWeights = WeightRepository.cachedWeights;
            Intrinsics.checkNotNullParameter(activity, "context");
            (new Thread(new WeightSyncTask(activity))).start();
        }

        Analytics.logEvent(activity, "weight_update_save", "");
    }

    public WeightSaveCallback(WeightClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Cancelling the picker leaves the stored weight and the screen as they were.
     */
    @Override
    public final void onCancel() {
    }

}
