// Stand-in for the outside CalendarPickerView widget (com.cytevex.widget.picker, not served here):
// three NumberPickerView wheels (year, month, day) over a year range, starting on today, that keep the
// day within the chosen month and report each date change to their listener.
package com.cytevex.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * In this stub the three wheels share one listener. Each move rebuilds the day wheel for the
 * chosen year and month and clamps the day to it, so the 31st becomes the 28th or 29th after a
 * switch to February. It then resets the calendar and passes a copy to the listener. setYearStart
 * and setYearEnd only store the bounds, so refresh must be called after them to rebuild the
 * wheels.
 */
public class CalendarPickerView extends LinearLayout {
    private int yearStart = 1900;
    private int yearEnd = 2100;
    private final NumberPickerView yearPicker;
    private final NumberPickerView monthPicker;
    private final NumberPickerView dayPicker;
    private final Calendar calendar = Calendar.getInstance();
    private OnDateChangedListener onDateChangedListener;

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
        NumberPickerView.OnValueChangeListener listener = (picker, oldVal, newVal) -> onPickerChanged();
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        dayPicker.setOnValueChangedListener(listener);
        refresh();
    }

    private NumberPickerView addPicker(Context context) {
        NumberPickerView picker = new NumberPickerView(context);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** The chosen date, as the listener receives it. */
    public static class CalendarData {
        private final Calendar calendar;

        public CalendarData(Calendar calendar) {
            this.calendar = calendar;
        }

        public Calendar getCalendar() {
            return calendar;
        }
    }

    public interface OnDateChangedListener {
        void onDateChanged(CalendarData calendarData);
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.onDateChangedListener = listener;
    }

    public int getYearStart() {
        return yearStart;
    }

    public void setYearStart(int yearStart) {
        this.yearStart = yearStart;
    }

    public int getYearEnd() {
        return yearEnd;
    }

    public void setYearEnd(int yearEnd) {
        this.yearEnd = yearEnd;
    }

    /** Rebuilds the wheels for the year range and shows today, or the nearest end of the range. */
    public void refresh() {
        Calendar today = Calendar.getInstance();
        int year = Math.max(yearStart, Math.min(yearEnd, today.get(Calendar.YEAR)));
        String[] years = new String[Math.max(yearEnd - yearStart + 1, 1)];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(yearStart + i);
        }
        yearPicker.refreshByNewDisplayedValues(years);
        yearPicker.setValue(year - yearStart);
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = String.valueOf(i + 1);
        }
        monthPicker.refreshByNewDisplayedValues(months);
        monthPicker.setValue(year == today.get(Calendar.YEAR) ? today.get(Calendar.MONTH) : 0);
        refreshDays(year == today.get(Calendar.YEAR) ? today.get(Calendar.DAY_OF_MONTH) : 1);
        updateCalendar();
    }

    private void refreshDays(int day) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(yearStart + yearPicker.getValue(), monthPicker.getValue(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] values = new String[days];
        for (int i = 0; i < days; i++) {
            values[i] = String.valueOf(i + 1);
        }
        dayPicker.refreshByNewDisplayedValues(values);
        dayPicker.setValue(Math.min(day, days) - 1);
    }

    private void onPickerChanged() {
        refreshDays(dayPicker.getValue() + 1);
        updateCalendar();
        if (onDateChangedListener != null) {
            Calendar copy = Calendar.getInstance();
            copy.setTimeInMillis(calendar.getTimeInMillis());
            onDateChangedListener.onDateChanged(new CalendarData(copy));
        }
    }

    private void updateCalendar() {
        calendar.clear();
        calendar.set(yearStart + yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue() + 1);
    }
}
