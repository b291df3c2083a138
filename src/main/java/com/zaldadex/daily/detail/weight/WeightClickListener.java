/*
 * Opens the weight picker when the record button is tapped. The picker starts at the last entered
 * weight in the saved unit, and its result goes to a WeightSaveCallback.
 */
package com.zaldadex.daily.detail.weight;

import android.view.View;

import app.heightpicker.WeightPickerSheet;

import weight.tracking.WeightPreferences;

public final class WeightClickListener implements View.OnClickListener {
    public final WeightRecordActivity activity;

    @Override
    public final void onClick(View it) {
        double weight = WeightPreferences.getLastInputWeight();
        int unit = WeightPreferences.getWeightUnit();
        WeightPickerSheet sheet = new WeightPickerSheet(this.activity, weight, unit);
        // The callback reaches the screen through this listener's activity field, which the
        // constructor sets before any click can happen.
        sheet.listener = new WeightSaveCallback(this);
        sheet.show();
    }

    public WeightClickListener(WeightRecordActivity activity) {
        this.activity = activity;
    }

}
