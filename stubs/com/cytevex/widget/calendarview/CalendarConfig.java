// Stand-in for the calendar view library's settings (com.cytevex.widget.calendarview, not served here):
// the sizes (px) and colours the month pages draw with, the first day of the week and the selected day.
package com.cytevex.widget.calendarview;

import calendar.CalendarDay;

public class CalendarConfig {
    public int headerMarginTop;
    public int headerHeight;
    public int weekBarMarginTop;
    public int weekBarHeight;
    public int horizontalPadding;
    public int weekStart = 1;
    public CalendarDay selectedDay;
    public int defaultSchemeColor = 0xFFFF7000;
    public float dayTextSize = 36f;
    public int selectedTextColor = 0xFFFFFFFF;
    public int dayTextColor = 0xFF111111;
    public int holidayTextColor = 0xFFFF0000;
    public int schemeTextColor = 0xFFFFFFFF;
    public float lunarTextSize = 24f;
    public int lunarTextColor = 0xFF888888;
    public int weekTextColor = 0xFF666666;
    public float weekTextSize = 28f;
}
