// Stand-in for the calendar view library's calendar (com.cytevex.widget.calendarview, not served here): a
// view (a frame) that shows the week of today as seven day numbers under their weekday names, and draws a dot under
// each day that the scheme map marks (keys are SchemeCalendar.toString() of the date).
package com.cytevex.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import calendar.SchemeCalendar;

public class BaseCalendarView extends FrameLayout {
    private final List<SchemeCalendar> weekDays = new ArrayList<>();
    private final Map<String, SchemeCalendar> schemes = new HashMap<>();
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final CalendarConfig config = new CalendarConfig();

    public BaseCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(14 * density);
        dayPaint.setColor(config.dayTextColor);
        weekPaint.setTextAlign(Paint.Align.CENTER);
        weekPaint.setTextSize(12 * density);
        weekPaint.setColor(config.weekTextColor);
        schemePaint.setColor(config.defaultSchemeColor);
        setMinimumHeight((int) (56 * density));
        setWillNotDraw(false);
    }

    /** Shows the week that holds today. */
    public void setUpWeekView() {
        Calendar calendar = Calendar.getInstance();
        while (calendar.get(Calendar.DAY_OF_WEEK) != calendar.getFirstDayOfWeek()) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        weekDays.clear();
        for (int i = 0; i < 7; i++) {
            SchemeCalendar day = new SchemeCalendar();
            day.year = calendar.get(Calendar.YEAR);
            day.month = calendar.get(Calendar.MONTH) + 1;
            day.day = calendar.get(Calendar.DAY_OF_MONTH);
            weekDays.add(day);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public void refreshWeekView() {
        invalidate();
    }

    public void setSchemeDate(Map<String, SchemeCalendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        invalidate();
    }

    public void setWeekTypeface(Typeface typeface) {
        weekPaint.setTypeface(typeface);
        dayPaint.setTypeface(typeface);
        invalidate();
    }

    /** Whether the day shown at column 0-6 is marked. */
    private boolean isSchemeDay(int column) {
        return column < weekDays.size() && schemes.containsKey(weekDays.get(column).toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (weekDays.isEmpty()) {
            return;
        }
        String[] names = new DateFormatSymbols().getShortWeekdays();
        float column = getWidth() / 7f;
        float height = getHeight();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            SchemeCalendar day = weekDays.get(i);
            calendar.set(day.year, day.month - 1, day.day);
            float x = column * i + column / 2;
            canvas.drawText(names[calendar.get(Calendar.DAY_OF_WEEK)], x, height * 0.3f, weekPaint);
            canvas.drawText(String.valueOf(day.day), x, height * 0.65f, dayPaint);
            if (isSchemeDay(i)) {
                canvas.drawCircle(x, height * 0.85f, height * 0.05f, schemePaint);
            }
        }
    }
}
