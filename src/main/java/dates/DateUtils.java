package dates;

import android.content.Context;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import admodel.AdData;
import app.dao.UserPreferences;
import app.util.CommonUtils;
import device.DeviceIdHolder;
import logging.AppLogger;
import i18n.LocaleHolder;

/** Day, month and year bounds of a time, in local time, and the date text the screens show. */
public final class DateUtils {
    /** Short weekday names, Sunday first. */
    public static final String[] weekdayNames = Arrays.copyOfRange(new DateFormatSymbols(LocaleHolder.locale).getShortWeekdays(), 1, 8);

    /** When the last debounced tap was taken (taps within 500 ms of it are ignored). */
    public static long lastClickTime;

    /** When the Me tab's share row was last tapped (a second tap within 500 ms is ignored). */
    public static long lastShareClickTime;

    private DateUtils() {
    }

    /** The attributes the week and year bar charts read: index 1 the gradient end, 2 its start. */
    public static final int[] CHART_VIEW_ATTRS = britetro.watertracker.waterreminder.drinkwaterapp.R.styleable.WaterBarChartView;

    /** The time the given number of days before the given time (DatePickerView's date wheel). */
    public static long offsetDate(int daysBefore, long time) {
        return time - daysBefore * 86_400_000L;
    }

    public static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long endOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfDay(time));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /** The same time of day, the given number of days later (earlier when negative). */
    public static long plusDays(int days, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    public static long getDayStart(long time) {
        return startOfDay(time);
    }

    public static long getDayEnd(long time) {
        return endOfDay(time);
    }

    public static long getStartOfDay(long time) {
        return startOfDay(time);
    }

    public static long getEndOfDay(long time) {
        return endOfDay(time);
    }

    /** The same time on the given day of its month (the month's last day when the month is shorter). */
    public static long setLastDayOfMonth(int day, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTimeInMillis();
    }

    public static long startOfMonthMillis(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfDay(time));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    public static long endOfMonthMillis(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfMonthMillis(time));
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    public static long startOfYear(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfDay(time));
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTimeInMillis();
    }

    /** The date in the app's language, e.g. "Dec 16, 2026". */
    public static String formatDate(long time) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, LocaleHolder.locale).format(new Date(time));
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int toPixels(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    /** The day's place in its week, 1 to 7, counted from the chosen first day of the week. */
    public static int getWeekDayIndex(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return (calendar.get(Calendar.DAY_OF_WEEK) - 1 - UserPreferences.INSTANCE.getFirstDayOfWeek() + 7) % 7 + 1;
    }

    public static android.util.DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** An achievement's title: its string resource looked up by name, with its value (tit_v) filled in where it has one. */
    public static String getLocalizedText(Context context, String titleName, String value) {
        String title = app.helper.AppHelper.getStringResourceByName(context, titleName);
        if (value == null || value.isEmpty() || !title.contains("%")) {
            return title;
        }
        try {
            return String.format(title, value);
        } catch (java.util.IllegalFormatException e) {
            return title;
        }
    }

    /** Logs the waterfall under tag before its rules are applied. */
    public static void prepare(DeviceIdHolder key, CommonUtils utils, String rules, String tag, ArrayList<AdData> adData) {
        AppLogger.log(tag + " " + (key == null ? "" : key.id) + " " + rules + " " + adData);
    }
    /** Today's place in its week, 1 to 7, as getWeekDayIndex gives it. */
    public static int getTodayIndex(long time) {
        return getWeekDayIndex(time);
    }

    /** The start of the first day of the week that holds time (the chosen first day of the week). */
    public static long getWeekStartTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfDay(time));
        calendar.add(Calendar.DAY_OF_MONTH, 1 - getWeekDayIndex(time));
        return calendar.getTimeInMillis();
    }

    public static long getWeekStart(long time) {
        return getWeekStartTime(time);
    }

    /** A duration in ms as minutes. */
    public static float getTimeAsFloat(long durationMs) {
        return durationMs / 60000f;
    }

    /** The first and last day of the week that holds time, e.g. "Dec 13 - Dec 19". */
    public static String getWeekRange(long time) {
        long start = getWeekStartTime(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        SimpleDateFormat format = new SimpleDateFormat("MMM d", LocaleHolder.locale);
        return format.format(new Date(start)) + " - " + format.format(calendar.getTime());
    }

    public static int getYear(long time) {
        return field(time, Calendar.YEAR);
    }

    /** The month, 1 to 12. */
    public static int getMonth(long time) {
        return field(time, Calendar.MONTH) + 1;
    }

    public static int getDayIndexOfMonth(long time) {
        return field(time, Calendar.DAY_OF_MONTH);
    }

    /** The month and year, e.g. "December 2026". */
    public static String formatMonthTitle(long time) {
        return new SimpleDateFormat("MMMM yyyy", LocaleHolder.locale).format(new Date(time));
    }

    private static int field(long time, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(field);
    }
}
