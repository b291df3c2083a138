package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import app.helper.AppHelper;

/** Reads remote-config values, falling back to the given default when the key has no usable value. */
public final class StringUtils {
    /** The app's default preferences (ad frequency counters and dates). */
    public static android.content.SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** The preferences the ad code keeps its stored rules, house ads and counters in. */
    public static android.content.SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }

    /** The stored ad waterfall rules (a JSON object of rule lists by key), or "" when none are stored. */
    public static String getStoredRules(Context context) {
        return getPrefs(context).getString(AppHelper.decodeString("", ""), "");
    }

    /** True when the text is null or only white space. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNullOrEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static String getString(String key, String defaultValue) {
        return RemoteConfigManager.getInstance().getString(key, defaultValue);
    }

    public static int getInt(int defaultValue, Context context, String defaultText, String key) {
        String value = getString(key, defaultText);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
