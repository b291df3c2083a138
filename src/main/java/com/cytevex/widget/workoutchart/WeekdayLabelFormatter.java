/*
 * Turns a chart x value into a weekday name by offsetting it by the configured first day of the
 * week and wrapping it back into one to seven.
 */
package com.cytevex.widget.workoutchart;

import app.dao.UserPreferences;

import dates.DateUtils;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class WeekdayLabelFormatter extends ValueFormatter {
    @Override
    public final String getFormattedValue(float value) {
        // shift the x value by the configured first day of the week
        int day = (int) (value + (UserPreferences.INSTANCE.getFirstDayOfWeek() + 1) - 1);
        // Value 3 with first day 6 gives 9, which wraps to 2 and reads weekdayNames[1].
        if (day < 0 || 7 < day) {
            if (day < 0) {
                day = 7 + day;
            } else if (day > 7) {
                day -= 7;
            }
        }

        return DateUtils.weekdayNames[day - 1];
    }
}
