package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import app.helper.AppHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    /** True when the house ad of packageName was clicked: it is in the clicked list (under "1") that NativeBannerAd keeps. */
    public static boolean isExcluded(Context context, String packageName) {
        try {
            JSONArray clicked = new JSONObject(getPrefs(context).getString(AppHelper.decodeString("", ""), "")).optJSONArray("1");
            for (int i = 0; clicked != null && i < clicked.length(); i++) {
                if (packageName.equals(clicked.optString(i))) {
                    return true;
                }
            }
        } catch (JSONException e) {
            // Nothing stored, or not a clicked list: nothing is excluded.
        }
        return false;
    }

    /** How often the house ad of packageName was shown. */
    public static int getCount(Context context, String packageName) {
        return getPrefs(context).getInt(AppHelper.decodeString("", "") + packageName, 0);
    }

    public static void trackImpression(Context context, String packageName) {
        getPrefs(context).edit().putInt(AppHelper.decodeString("", "") + packageName, getCount(context, packageName) + 1).apply();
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

    /** The text cut at each of the delimiters. */
    public static java.util.List<String> splitString(String text, String[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
