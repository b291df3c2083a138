/*
 * Collects ad entries and a JSON array of rule strings, then appends the entries to an
 * AdLoadRequest. Each builder method makes an AdData for every non-empty configured id (up to
 * three). It takes its rules from the stored rules JSON, with random percentage sampling, or falls
 * back to a built-in list. It logs the entries and rules, passes them to DateUtils.prepare and
 * AppLogger.logRequest, and empties the entries when CommonUtils.isBuildExpired says so. It then
 * hands rules and entries to an AppHelper parser before adding them to the request. isAllowed and
 * isEnabled compare stored strings under keyA and keyB against fixed values.
 */
package ads4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Random;

import ads.AdManager;
import kotlin.jvm.internal.Intrinsics;
import config.Config;
import admodel.AdData;
import dates.DateUtils;
import device.DeviceIdHolder;
import admodel.AdConfig;
import app.helper.AppHelper;
import tts.AppLinks;
import logging.AppLogger;
import adrequest.AdLoadRequest;
import app.analytics.StringUtils;
import app.util.CommonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventBuilder {
    /**
     * Storage key read by isEnabled.
     */
    public static final String keyA;
    /**
     * Storage key read by isAllowed.
     */
    public static final String keyB;

    static {
        keyA = AppHelper.decodeString("", "");
        keyB = AppHelper.decodeString("", "");
    }

    /**
     * Builds context-type entries whose rules come from the stored JSON under Config.rulesKey and
     * are parsed with parseJsonFilters; the activity variant below differs in key, default list
     * and parser.
     */
    public static void addGeneralEvents(final Context context, final AdLoadRequest events) {
        Intrinsics.checkNotNullParameter(context, AppHelper.decodeString("", ""));
        AppHelper.decodeString("", "");
        String configKey = Config.rulesKey;
        CommonUtils utils = new CommonUtils();

        ArrayList<AdData> adData = new ArrayList<>();
        String label = AppHelper.decodeString("", "");
        String id = Config.primaryId;
        // An empty or null id adds no entry, so the list may hold zero to three entries.
        if (!TextUtils.isEmpty(id)) {
            AdConfig dispatcher = new AdConfig(id);
            adData.add(new AdData(AdManager.contextType, label, dispatcher));
        }

        label = AppHelper.decodeString("", "");
        id = Config.secondaryId;
        if (!TextUtils.isEmpty(id)) {
            AdConfig dispatcher = new AdConfig(id);
            adData.add(new AdData(AdManager.contextType, label, dispatcher));
        }

        label = AppHelper.decodeString("", "");
        id = Config.tertiaryId;
        if (!TextUtils.isEmpty(id)) {
            AdConfig dispatcher = new AdConfig(id);
            adData.add(new AdData(AdManager.contextType, label, dispatcher));
        }

        String adLoadRequestFinalJson = null;
        boolean adLoadRequestFinalJsonDone = false;

        final String storedJSONRules = StringUtils.getStoredRules(context);
        if (!storedJSONRules.equals("")) {
            try {
                final JSONObject rules = new JSONObject(storedJSONRules);
                String key = Config.rulesKey;
                // When the configured key is null, empty or absent from the stored object, a fixed
                // fallback key is tried instead; if that is also absent, the stored rules are
                // ignored and the default list below is used.
                if (key == null || key.equals("") || !rules.has(key)) {
                    key = AppHelper.decodeString("", "");
                }

                if (rules.has(key)) {
                    String property = rules.getString(key);
                    JSONArray entries = new JSONArray(property);
                    JSONArray newJsonArray = new JSONArray();

                    // One bad entry (a missing or non-numeric percentage part) throws inside the
                    // inner try and is only skipped; the remaining entries are still processed.
                    for (int i = 0; i < entries.length(); i++) {
                        try {
                            String value = entries.getString(i);
                            // An entry with a percentage is kept only with that probability.
                            if (value.contains(AppHelper.decodeString("", ""))) {
                                String[] parts = TextUtils.split(value, AppHelper.decodeString("", ""));
                                int percent = Integer.parseInt(parts[1].trim());
                                Random random = new Random();
                                // action is uniform in 1..100 and the entry is kept only when
                                // action <= percent: 30 keeps it in 30 of 100 outcomes, 0 or less
                                // never keeps it, and 100 or more always does.
                                int action = random.nextInt(100) + 1;
                                if (action > percent) {
                                    continue;
                                }

                                value = parts[0].trim();
                            }

                            newJsonArray.put(value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Marked done even when every entry was dropped, so an empty "[]" result still
                    // suppresses the default list.
                    adLoadRequestFinalJson = newJsonArray.toString();
                    adLoadRequestFinalJsonDone = true;
                }
            } catch (Exception e) {
                // Unparseable stored JSON leaves the done flag false, so the default list is
                // built.
                e.printStackTrace();
            }
        }

        if (!adLoadRequestFinalJsonDone) {
            // TextUtils.isEmpty(null) is true, so the else branch builds the default list.
            if (!TextUtils.isEmpty(null)) {
                adLoadRequestFinalJson = null;
            } else {
                JSONArray rule = new JSONArray();
                rule.put(AppHelper.decodeString("", ""));
                rule.put(AppHelper.decodeString("", ""));
                try {
                    // The locale-matched entry goes third, after the first two fixed entries; a
                    // failure reading the locale only omits it.
                    String lang = context.getResources().getConfiguration().locale.getLanguage();
                    String findLang = AppHelper.decodeString("", "");
                    if (lang.equals(findLang)) {
                        String localeRule = AppHelper.decodeString("", "");
                        rule.put(localeRule);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rule.put(AppHelper.decodeString("", ""));
                rule.put(AppHelper.decodeString("", ""));
                rule.put(AppHelper.decodeString("", ""));
                rule.put(AppHelper.decodeString("", ""));
                rule.put(AppHelper.decodeString("", ""));
                rule.put(AppHelper.decodeString("", ""));
                rule.put(AppHelper.decodeString("", ""));
                adLoadRequestFinalJson = rule.toString();
            }
        }

        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        // Both paths above assign a non-null string by this point, so this check passes.
        Intrinsics.checkNotNullParameter(adLoadRequestFinalJson, AppHelper.decodeString("", ""));
        AppLogger.logRules(adData, adLoadRequestFinalJson);

        String tag = AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        // The general variant passes no device-id holder, while the activity variant passes its
        // DeviceIdHolder.
        DateUtils.prepare(null, utils, adLoadRequestFinalJson, tag, adData);

        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppLogger.logRequest(context, null, utils, adLoadRequestFinalJson, adData);

        // isEmpty("") is true, so the expiry check is the branch that runs here.
        if (TextUtils.isEmpty("")) {
            if (CommonUtils.isBuildExpired(context)) {
                // Clearing drops every entry, so nothing is added to events, but the rules string
                // is still passed to the parser below.
                adData.clear();
            }
        } else {
            adLoadRequestFinalJson = AppLinks.convert(adLoadRequestFinalJson);
        }

        AppHelper.parseJsonFilters(adLoadRequestFinalJson, adData);
        events.addAll(adData);
    }

    /**
     * Same flow as addGeneralEvents but for activity-type entries. Each entry's Bundle carries the
     * device id, and stored rules are looked up by that id rather than by Config.rulesKey. Its
     * default list puts the locale entry first and then five fixed entries, and parseJsonRules is
     * used in place of parseJsonFilters.
     */
    public static void addActivityEvents(final Activity activity, final AdLoadRequest events) {
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");

        // The holder's id is cast to String both below and in the Bundle puts; a non-String id
        // would throw ClassCastException.
        DeviceIdHolder deviceIdHolder = new DeviceIdHolder(Config.activityKey);
        CommonUtils utils = new CommonUtils();

        ArrayList<AdData> adData = new ArrayList<>();

        String firstLabel = AppHelper.decodeString("", "");
        String id = Config.activityPrimaryId;
        if (!TextUtils.isEmpty(id)) {
            AdConfig dispatcher = new AdConfig(id);
            ((Bundle) dispatcher.secondary).putString(AppHelper.decodeString("", ""), (String) deviceIdHolder.id);
            adData.add(new AdData(AdManager.activityType, firstLabel, dispatcher));
        }

        String secondLabel = AppHelper.decodeString("", "");
        id = Config.activitySecondaryId;
        if (!TextUtils.isEmpty(id)) {
            AdConfig dispatcher = new AdConfig(id);
            ((Bundle) dispatcher.secondary).putString(AppHelper.decodeString("", ""), (String) deviceIdHolder.id);
            adData.add(new AdData(AdManager.activityType, secondLabel, dispatcher));
        }

        String thirdLabel = AppHelper.decodeString("", "");
        id = Config.activityTertiaryId;
        if (!TextUtils.isEmpty(id)) {
            AdConfig dispatcher = new AdConfig(id);
            ((Bundle) dispatcher.secondary).putString(AppHelper.decodeString("", ""), (String) deviceIdHolder.id);
            adData.add(new AdData(AdManager.activityType, thirdLabel, dispatcher));
        }

        String deviceId = (String) deviceIdHolder.id;
        String storedRules = StringUtils.getStoredRules(activity);
        String storedJSONFinalJson = null;
        boolean storedJSONFinalJsonDone = false;
        if (!storedRules.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(storedRules);
                // Falls back to a fixed key when the device id is null, empty or not a key of the
                // stored object.
                if (deviceId == null || deviceId.equals("") || !jsonObject.has(deviceId)) {
                    deviceId = AppHelper.decodeString("", "");
                }

                if (jsonObject.has(deviceId)) {
                    JSONArray array = new JSONArray(jsonObject.getString(deviceId));
                    JSONArray array2 = new JSONArray();

                    for (int i = 0; i < array.length(); i++) {
                        try {
                            String value = array.getString(i);
                            // An entry with a percentage is kept only with that probability.
                            if (value.contains(AppHelper.decodeString("", ""))) {
                                String[] parts = TextUtils.split(value, AppHelper.decodeString("", ""));
                                int percent = Integer.parseInt(parts[1].trim());
                                // Same sampling as the general variant: kept only when a draw in
                                // 1..100 is at most percent.
                                int action = new Random().nextInt(100) + 1;
                                if (action > percent) {
                                    continue;
                                }
                                value = parts[0].trim();
                            }
                            array2.put(value);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // An all-dropped list still yields "[]" and counts as done.
                    storedJSONFinalJson = array2.toString();
                    storedJSONFinalJsonDone = true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (!storedJSONFinalJsonDone) {
            storedJSONFinalJson = null;
            // isEmpty(null) is true, so the default list is always built when the stored rules
            // were not used.
            if (TextUtils.isEmpty(null)) {
                JSONArray defaultRules = new JSONArray();
                try {
                    String langCode = activity.getResources().getConfiguration().locale.getLanguage();
                    if (langCode.equals(AppHelper.decodeString("", ""))) {
                        defaultRules.put(AppHelper.decodeString("", ""));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                defaultRules.put(AppHelper.decodeString("", ""));
                defaultRules.put(AppHelper.decodeString("", ""));
                defaultRules.put(AppHelper.decodeString("", ""));
                defaultRules.put(AppHelper.decodeString("", ""));
                defaultRules.put(AppHelper.decodeString("", ""));
                storedJSONFinalJson = defaultRules.toString();
            }
        }

        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        Intrinsics.checkNotNullParameter(storedJSONFinalJson, AppHelper.decodeString("", ""));
        AppLogger.logRules(adData, storedJSONFinalJson);

        String tag = AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        DateUtils.prepare(deviceIdHolder, utils, storedJSONFinalJson, tag, adData);

        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppLogger.logRequest(activity, deviceIdHolder, utils, storedJSONFinalJson, adData);

        // isEmpty("") is true, so only the expiry check runs and AppLinks.convert is not reached.
        if (TextUtils.isEmpty("")) {
            if (CommonUtils.isBuildExpired(activity)) {
                adData.clear();
            }
        } else {
            storedJSONFinalJson = AppLinks.convert(storedJSONFinalJson);
        }

        AppHelper.parseJsonRules(storedJSONFinalJson, adData);
        events.addAll(adData);
    }

    /**
     * True when the stored value equals allowedValue or differs from blockedValue, so it is false
     * only when the stored value equals blockedValue and not allowedValue; defaultValue is passed
     * as the fallback to StringUtils.getString.
     */
    public static boolean isAllowed() {
        final String allowedValue = AppHelper.decodeString("", "");
        final String blockedValue = AppHelper.decodeString("", "");
        final String defaultValue = AppHelper.decodeString("", "");
        final String storedValue = StringUtils.getString(keyB, defaultValue);

        return Intrinsics.areEqual(allowedValue, storedValue) || !Intrinsics.areEqual(blockedValue, storedValue);
    }

    /**
     * True only when the stored value equals enabledValue; the comparison with otherValue discards
     * its result, so any other value gives false.
     */
    public static boolean isEnabled() {
        final String enabledValue = AppHelper.decodeString("", "");
        final String otherValue = AppHelper.decodeString("", "");
        final String defaultValue = AppHelper.decodeString("", "");
        final String storedValue = StringUtils.getString(keyA, defaultValue);

        boolean enabled;
        if (Intrinsics.areEqual(enabledValue, storedValue)) {
            enabled = true;
        } else {
            Intrinsics.areEqual(otherValue, storedValue);
            enabled = false;
        }
        return enabled;
    }
}
