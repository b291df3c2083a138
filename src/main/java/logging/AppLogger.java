package logging;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import admodel.AdData;
import app.helper.AppHelper;
import app.util.CommonUtils;
import device.DeviceIdHolder;
import filters.ItemFilters;
import i18n.LocaleHolder;
import parser.JsonValues;
import parser.ValueParser;

/** The app's log, with a few helpers that its callers share. */
public final class AppLogger {
    private static final String TAG = "AppLogger";
    private static final AppLogger INSTANCE = new AppLogger();

    /** Reads a whole number, scaled. */
    public static final ValueParser<Integer> integerParser =
            (reader, scale) -> Math.round(JsonValues.readFloat(reader) * scale);

    private AppLogger() {
    }

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logMessage(String message) {
        log(message);
    }

    public static void logError(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void logException(Throwable error) {
        logError(error);
    }

    public static ArrayList<String> toList(String[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T> ArrayList<T> toList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** Thrown when a counted index passes Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static String formatDate(String pattern, long time) {
        return new SimpleDateFormat(pattern, LocaleHolder.locale).format(new Date(time));
    }

    /** Finds the view with [id] among the children of [root], at any depth; null when none has it. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Logs a waterfall and the rules it is filtered by. */
    public static void logRules(ArrayList<AdData> adData, String rules) {
        log(rules + " " + adData);
    }

    /** Logs a waterfall request: who asks, under which rules key, with which rules. */
    public static void logRequest(Context context, DeviceIdHolder key, CommonUtils utils, String rules, ArrayList<AdData> adData) {
        log(context.getClass().getSimpleName() + " " + (key == null ? "" : key.id) + " " + rules + " " + adData);
    }

    /** Keeps the main ad network's item when a rule names that network. */
    public static void addPrimaryItems(String entry, ArrayList<AdData> all, ArrayList<AdData> keep) {
        ItemFilters.keepNamed(entry, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), all, keep);
    }

    /** Keeps the second ad network's item when a rule names that network. */
    public static void addSecondaryItems(String entry, ArrayList<AdData> all, ArrayList<AdData> keep) {
        ItemFilters.keepNamed(entry, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), all, keep);
    }

    /** Keeps the third ad network's item when a rule names that network. */
    public static void addExtraItems(String entry, ArrayList<AdData> all, ArrayList<AdData> keep) {
        ItemFilters.keepNamed(entry, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), all, keep);
    }
}
