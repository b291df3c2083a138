/*
 * Decides whether to show a battery or permission guide on the current device, and launches it.
 * Rules are JSON arrays of manufacturer entries, each holding configs with lists of OS release
 * strings and launcher package names. Built-in defaults are used unless a remote config string
 * parses as such an array. showGuide first asks isBatteryGuideNeeded; if the answer is no, it runs
 * the same matching against a second rule set and may start PermissionGuideActivity instead. Each
 * guide shown is logged with a label that ends in the caller's string.
 */
package permission;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.RemoteConfigManager;
import battery.BatteryUtils;
import com.cylalor.permission.guide.BatteryGuideActivity;
import com.cylalor.permission.guide.PermissionGuideActivity;
import app.analytics.AnalyticsLogger;
import i18n.LocaleHolder;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BatteryGuideHelper {
    /**
     * These four static strings are shared by both methods and overwritten on every
     * readRemoteConfig call. extraConfig holds permission_guide_url, fallbackConfig holds the
     * permission rules, guideVariant holds the variant choice and remoteConfig holds the battery
     * rules.
     */
    public static String extraConfig;
    public static String fallbackConfig;
    public static String guideVariant;
    public static String remoteConfig;

    /**
     * Reads the four strings from remote config; a key that remote config does not hold leaves
     * its string empty, so the built-in rules and BatteryGuideActivity apply.
     */
    public static void readRemoteConfig() {
        RemoteConfigManager config = RemoteConfigManager.getInstance();
        remoteConfig = config.getString("battery_guide_rules", "");
        fallbackConfig = config.getString("permission_guide_rules", "");
        guideVariant = config.getString("battery_guide_variant", "");
        extraConfig = config.getString("permission_guide_url", "");
    }

    /**
     * Returns true when the debug flag is on, and false when BatteryUtils reports battery
     * optimization as ignored. Otherwise it returns true only if some rule matches this device. A
     * rule matches when its manufacturer equals Build.MANUFACTURER, ignoring case, and one of its
     * configs has an os list containing Build.VERSION.RELEASE exactly, for example "9" but not
     * "9.0".
     */
    public static boolean isBatteryGuideNeeded(Activity activity) {
        readRemoteConfig();
        // A null activity, or any failure while reading the debug_sp preferences, counts as the
        // flag being off.
        SharedPreferences sharedPreferences = null;
        if (activity != null) {
            try {
                sharedPreferences = activity.getSharedPreferences("debug_sp", 0);
            } catch (Exception unused) {
                sharedPreferences = null;
            }
        }
        boolean debugOpen = false;
        if (sharedPreferences != null) {
            try {
                debugOpen = sharedPreferences.getBoolean("is_app_debug_open", false);
            } catch (Exception unused) {
                debugOpen = false;
            }
        }
        // The debug flag is checked before the optimization state, so it forces true even when
        // optimization is already ignored.
        if (debugOpen) {
            return true;
        }
        if (BatteryUtils.isBatteryOptimizationIgnored(activity)) {
            return false;
        }
        // Default rules per manufacturer; replaced by remoteConfig when it is set
        JSONArray rules = new JSONArray();
        try {
            JSONArray samsungConfigs = new JSONArray();
            JSONObject samsungConfig = new JSONObject();
            JSONArray samsungApps = new JSONArray();
            samsungApps.put("com.sec.android.app.launcher");
            samsungConfig.put("app", samsungApps);
            JSONArray samsungOs = new JSONArray();
            samsungOs.put("9");
            samsungOs.put("10");
            samsungConfig.put("os", samsungOs);
            samsungConfigs.put(samsungConfig);
            JSONObject samsung = new JSONObject();
            samsung.put("manufacturer", "samsung");
            samsung.put("configs", samsungConfigs);
            rules.put(samsung);
            JSONArray huaweiConfigs = new JSONArray();
            JSONObject huaweiConfig = new JSONObject();
            JSONArray huaweiApps = new JSONArray();
            huaweiApps.put("com.huawei.android.launcher");
            huaweiConfig.put("app", huaweiApps);
            JSONArray huaweiOs = new JSONArray();
            huaweiOs.put("9");
            huaweiOs.put("10");
            huaweiConfig.put("os", huaweiOs);
            huaweiConfigs.put(huaweiConfig);
            JSONObject huawei = new JSONObject();
            huawei.put("manufacturer", "huawei");
            huawei.put("configs", huaweiConfigs);
            rules.put(huawei);
            // The default rules are written to the error log as JSON text on every call.
            Log.e("app", rules.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If remoteConfig does not parse, the constructor throws before the assignment happens, so
        // the default rules stay in place.
        try {
            if (!TextUtils.isEmpty(remoteConfig)) {
                rules = new JSONArray(remoteConfig);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The launcher package is looked up once and compared with equals in every config.
        String launcherPackage = BatteryUtils.getLauncherPackageName(activity);
        // A rule matches when the manufacturer, the OS version and the launcher all match
        for (int i = 0; i < rules.length(); i++) {
            try {
                // An element that is not a JSON object throws here; the catch below skips that
                // rule and moves on to the next one.
                JSONObject rule = rules.getJSONObject(i);
                String manufacturer = rule.optString("manufacturer");
                // Entries with an empty or missing manufacturer never match.
                if (!TextUtils.isEmpty(manufacturer) && Build.MANUFACTURER.equalsIgnoreCase(manufacturer)) {
                    JSONArray configs = rule.optJSONArray("configs");
                    if (configs != null) {
                        for (int j = 0; j < configs.length(); j++) {
                            JSONObject config = configs.optJSONObject(j);
                            if (config != null) {
                                JSONArray osVersions = config.optJSONArray("os");
                                boolean matches = false;
                                if (osVersions != null) {
                                    for (int k = 0; k < osVersions.length(); k++) {
                                        if (osVersions.optString(k).equals(Build.VERSION.RELEASE)) {
                                            matches = true;
                                            break;
                                        }
                                    }
                                }
                                // A config without an app array matches on the OS alone. When the
                                // array is present the launcher must be listed in it, so an empty
                                // array never matches. Example: release "10" with the first
                                // default rule's launcher listed yields true.
                                JSONArray apps = config.optJSONArray("app");
                                if (matches && apps != null) {
                                    boolean appFound = false;
                                    for (int k = 0; k < apps.length(); k++) {
                                        if (launcherPackage.equals(apps.optString(k))) {
                                            appFound = true;
                                            break;
                                        }
                                    }
                                    if (!appFound) {
                                        matches = false;
                                    }
                                }
                                // The first matching config ends the search with true; if no
                                // config matches across all rules, the result is false.
                                if (matches) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * str is appended to the event label, so it must be non-null for concat. When the battery
     * guide is needed, variant "A" calls BatteryUtils.openBatterySettings directly (label
     * show-1-), and any other or empty variant starts BatteryGuideActivity (label show-2-).
     * Otherwise the permission rules are checked, and a match starts PermissionGuideActivity
     * (label show-3-).
     */
    public static void showGuide(Activity activity, String str) {
        readRemoteConfig();
        if (isBatteryGuideNeeded(activity)) {
            if (TextUtils.isEmpty(guideVariant) || !guideVariant.equals("A")) {
                activity.startActivity(new Intent(activity, BatteryGuideActivity.class));
                AnalyticsLogger.logEvent(activity, "电池引导", "show-2-".concat(str));
                return;
            }
            BatteryUtils.openBatterySettings(activity);
            AnalyticsLogger.logEvent(activity, "电池引导", "show-1-".concat(str));
            return;
        }
        // Default rules apply only to these languages; fallbackConfig replaces them when it is set
        JSONArray rules = new JSONArray();
        try {
            String language = LocaleHolder.locale.getLanguage();
            String defaultLanguage = Locale.getDefault().getLanguage();
            // The language is read both from LocaleHolder.locale and from the system default
            // locale, and either one being among the four codes is enough. For any other pair the
            // rules stay empty unless fallbackConfig is set, and empty rules show nothing.
            if (language.equals("en") || language.equals("es") || language.equals("ru") || language.equals("pt")
                    || defaultLanguage.equals("en") || defaultLanguage.equals("es") || defaultLanguage.equals("pt")
                    || defaultLanguage.equals("ru")) {
                JSONArray samsungConfigs = new JSONArray();
                JSONObject samsungConfig = new JSONObject();
                JSONArray samsungApps = new JSONArray();
                samsungApps.put("com.sec.android.app.launcher");
                samsungConfig.put("app", samsungApps);
                JSONArray samsungOs = new JSONArray();
                // These defaults list more OS releases than the battery rules, such as "8.1.0" and
                // "7.0", still compared as exact strings.
                samsungOs.put("8.1.0");
                samsungOs.put("8.0.0");
                samsungOs.put("7.1.1");
                samsungOs.put("7.0");
                samsungOs.put("9");
                samsungConfig.put("os", samsungOs);
                samsungConfigs.put(samsungConfig);
                JSONObject samsung = new JSONObject();
                samsung.put("manufacturer", "samsung");
                samsung.put("configs", samsungConfigs);
                rules.put(samsung);
                JSONArray huaweiConfigs = new JSONArray();
                JSONObject huaweiConfig = new JSONObject();
                JSONArray huaweiApps = new JSONArray();
                huaweiApps.put("com.huawei.android.launcher");
                huaweiConfig.put("app", huaweiApps);
                JSONArray huaweiOs = new JSONArray();
                huaweiOs.put("8.0.0");
                huaweiOs.put("8.1.0");
                huaweiOs.put("9");
                huaweiConfig.put("os", huaweiOs);
                huaweiConfigs.put(huaweiConfig);
                JSONObject huawei = new JSONObject();
                huawei.put("manufacturer", "huawei");
                huawei.put("configs", huaweiConfigs);
                rules.put(huawei);
                Log.e("app", rules.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // As with remoteConfig, a fallbackConfig that does not parse leaves the default or
            // empty rules in place.
            if (!TextUtils.isEmpty(fallbackConfig)) {
                rules = new JSONArray(fallbackConfig);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String launcherPackage = BatteryUtils.getLauncherPackageName(activity);
        boolean shouldShow = false;
        // The matching here is the same as in isBatteryGuideNeeded, except that a match sets
        // shouldShow and leaves both loops through the outer label.
        outer:
        for (int i = 0; i < rules.length(); i++) {
            try {
                JSONObject rule = rules.getJSONObject(i);
                String manufacturer = rule.optString("manufacturer");
                if (!TextUtils.isEmpty(manufacturer) && Build.MANUFACTURER.equalsIgnoreCase(manufacturer)) {
                    JSONArray configs = rule.optJSONArray("configs");
                    if (configs != null) {
                        for (int j = 0; j < configs.length(); j++) {
                            JSONObject config = configs.optJSONObject(j);
                            if (config != null) {
                                JSONArray osVersions = config.optJSONArray("os");
                                boolean matches = false;
                                if (osVersions != null) {
                                    for (int k = 0; k < osVersions.length(); k++) {
                                        if (osVersions.optString(k).equals(Build.VERSION.RELEASE)) {
                                            matches = true;
                                            break;
                                        }
                                    }
                                }
                                JSONArray apps = config.optJSONArray("app");
                                if (matches && apps != null) {
                                    boolean appFound = false;
                                    for (int k = 0; k < apps.length(); k++) {
                                        if (launcherPackage.equals(apps.optString(k))) {
                                            appFound = true;
                                            break;
                                        }
                                    }
                                    if (!appFound) {
                                        matches = false;
                                    }
                                }
                                if (matches) {
                                    shouldShow = true;
                                    break outer;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // When no config matched, nothing is started or logged.
        if (shouldShow) {
            activity.startActivity(new Intent(activity, PermissionGuideActivity.class));
            AnalyticsLogger.logEvent(activity, "电池引导", "show-3-".concat(str));
        }
    }
}
