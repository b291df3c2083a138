/*
 * Stateless conversions for durations, clock text and dates, plus a cached list of minute labels.
 * The label list lives in a static field that is filled from the context's string resources on
 * first use and then reused. Formatting uses LocaleHolder.locale, while date parsing uses
 * SimpleDateFormat with the default locale.
 */
package app.dao;

import kotlin.Pair;

import android.content.Context;

import app.helper.AppHelper;
import i18n.LocaleHolder;
import kotlin.collections.MapsKt;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class TimeUtils {
    /**
     * Shared cache for getMinuteLabel. It stays empty until the first call builds the labels.
     */
    public static ArrayList<String> minuteLabels = new ArrayList<>();

    public static final LinkedHashMap splitDuration(long durationMillis) {
        // Five keys, each starting at 0, are inserted in a fixed order that LinkedHashMap keeps
        // when iterating. Keys that the splitting below does not overwrite keep 0.
        Pair[] pairArr = new Pair[5];
        Integer zero = 0;
        pairArr[0] = new Pair(AppHelper.decodeString("", ""), zero);
        pairArr[1] = new Pair(AppHelper.decodeString("", ""), zero);
        pairArr[2] = new Pair(AppHelper.decodeString("", ""), zero);
        pairArr[3] = new Pair(AppHelper.decodeString("", ""), zero);
        pairArr[4] = new Pair(AppHelper.decodeString("", ""), zero);
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(5));
        MapsKt.putAll(linkedHashMap, pairArr);
        try {
            // Example: 90061000 ms gives 1 day. The remainder of 3661000 gives 1 hour, then 61000
            // gives 1 minute, then 1000 gives 1 second.
            long days = durationMillis / 86400000L;
            long remainder = durationMillis - 86400000L * days;
            long hours = remainder / 3600000L;
            remainder -= 3600000L * hours;
            long minutes = remainder / 60000L;
            remainder -= 60000L * minutes;
            // Milliseconds below 1000 are dropped.
            long seconds = remainder / 1000L;
            // Only positive parts are written. For a negative input, every part comes out zero or
            // negative, so the map keeps all its zeros.
            if (days > 0) {
                linkedHashMap.put(AppHelper.decodeString("", ""), Integer.valueOf((int) days));
            }
            if (hours > 0) {
                linkedHashMap.put(AppHelper.decodeString("", ""), Integer.valueOf((int) hours));
            }
            if (minutes > 0) {
                linkedHashMap.put(AppHelper.decodeString("", ""), Integer.valueOf((int) minutes));
            }
            if (seconds > 0) {
                linkedHashMap.put(AppHelper.decodeString("", ""), Integer.valueOf((int) seconds));
            }
            return linkedHashMap;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return linkedHashMap;
    }

    public static final String formatHourMinute(int hour, int minute) {
        // Each number is formatted on its own with LocaleHolder.locale. Arrays.copyOf wraps it as
        // a one-element varargs array.
        String format = String.format(LocaleHolder.locale, AppHelper.decodeString("", ""), Arrays.copyOf(new Object[]{Integer.valueOf(hour)}, 1));
        String format2 = String.format(LocaleHolder.locale, AppHelper.decodeString("", ""), Arrays.copyOf(new Object[]{Integer.valueOf(minute)}, 1));
        StringBuilder sb = new StringBuilder();
        sb.append(format);
        sb.append(":");
        sb.append(format2);
        return sb.toString();
    }

    public static final String getMinuteLabel(Context context, int index) {
        // The list is built on the first call, and later calls reuse it even if a different
        // context is passed.
        if (minuteLabels.isEmpty()) {
            minuteLabels = buildMinuteLabels(context);
        }
        // The index must be between 0 and 10, or get throws IndexOutOfBoundsException. For
        // example, index 2 gives "20" followed by the min string.
        return (String) minuteLabels.get(index);
    }

    public static final ArrayList<String> buildMinuteLabels(Context context) {
        ArrayList<String> arrayList = new ArrayList<>();
        // 10, 15, ... 60 minutes
        for (int i = 0; i < 11; i++) {
            // The arithmetic runs before the string concatenation, so i = 0 gives 10 and i = 10
            // gives 60.
            arrayList.add(i * 5 + 10 + " " + context.getResources().getString(R.string.min));
        }
        return arrayList;
    }


    public static final Date parseDate(String str) {
        // The ParsePosition overload returns null instead of throwing when the text does not match
        // the pattern.
        Date parse = new SimpleDateFormat(AppHelper.decodeString("", "")).parse(str, new ParsePosition(0));
        return parse;
    }
}
