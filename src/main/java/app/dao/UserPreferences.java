/*
 * Keeps the app's persisted user settings as one Kotpref model, so every value lives in a single
 * SharedPreferences file. During class loading, a static initializer builds 40 Kotlin property
 * references, then creates the shared INSTANCE and registers 40 typed preferences on it. Each
 * accessor passes a preference and the reference whose position matches the order that preference
 * was created in. The default for the language setting is computed once, at class load, from the
 * device's primary locale. After that, the getters and setters only read and write through these
 * delegates.
 */
package app.dao;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

import com.chibatching.kotpref.KotprefModel;
import com.chibatching.kotpref.pref.AbstractPref;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class UserPreferences extends KotprefModel {
    /**
     * One property reference per registered preference, in creation order. Accessors index into
     * it, so an index must match the position of the preference it is passed with (for example
     * currentWater is created 13th and uses index 12).
     */
    public static final KProperty<Object>[] propertyDelegates;
    /**
     * The single model instance the static preferences were created on. Callers are expected to
     * read and write through it.
     */
    public static final UserPreferences INSTANCE;
    public static final AbstractPref<Boolean> seededPref;
    public static final AbstractPref<Integer> userGender;
    public static final AbstractPref<Boolean> guideFinishedPref;
    public static final AbstractPref<Integer> exerciseFrequency;
    public static final AbstractPref<Integer> weather;
    public static final AbstractPref<String> nicknameDelegate;
    public static final AbstractPref<Integer> dailyGoal;
    public static final AbstractPref<Integer> dailyGoalAdvice;
    public static final AbstractPref<Boolean> dailyGoalRecommendDelegate;
    public static final AbstractPref<Integer> cupsId;
    public static final AbstractPref<Long> capacityPref;
    public static final AbstractPref<Integer> drinkTypeIdPref;
    public static final AbstractPref<Integer> currentWater;
    public static final AbstractPref<Integer> firstDayOfWeek;
    public static final AbstractPref<Integer> unitsCapacity;
    /**
     * Its default is not a constant. It comes from the device locale at class load and applies
     * only while nothing has been stored under its key.
     */
    public static final AbstractPref<Integer> languageIndex;
    public static final AbstractPref<Boolean> notificationEnabled;
    public static final AbstractPref<Integer> reminderIntervalPref;
    public static final AbstractPref<Long> reminderTime;
    public static final AbstractPref<Integer> reminderCount;
    public static final AbstractPref<Integer> intervalMinutes;
    public static final AbstractPref<Integer> reminderStart;
    public static final AbstractPref<Integer> reminderEnd;
    public static final AbstractPref<Boolean> vibrationEnabled;
    public static final AbstractPref<String> recentTypes;
    public static final AbstractPref<Integer> cupsDrunk;
    public static final AbstractPref<Boolean> reminderEnabled;
    public static final AbstractPref<Boolean> soundEnabled;
    /**
     * Assigned the same object as soundEnabled at the end of the static block, so reading or
     * writing either field touches one stored value.
     */
    public static final AbstractPref<Boolean> quickStartPref;
    public static final AbstractPref<Boolean> hasRated;
    public static final AbstractPref<Boolean> darkModeEnabled;
    public static final AbstractPref<String> reminderMessage;
    public static final AbstractPref<Boolean> ratedApp;
    public static final AbstractPref<Boolean> guideDismissed;
    public static final AbstractPref<Integer> savedCount;
    public static final AbstractPref<Integer> launchCountPref;
    public static final AbstractPref<String> sessionKey;
    public static final AbstractPref<Boolean> requestNotificationPref;
    public static final AbstractPref<Integer> streakDaysPref;
    public static final AbstractPref<Boolean> rewardsEnabled;

    static {
        // The array length must equal the number of preferences registered below. Otherwise an
        // accessor index could fall outside the array or pair a preference with the wrong
        // reference.
        KProperty[] properties = new KProperty[40];
        // Each reference carries the owning class, a name and a signature string, with flags 0.
        // Kotpref receives it as the property argument on every getValue and setValue call.
        MutablePropertyReference1Impl firstProperty = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[0] = firstProperty;
        properties[1] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        MutablePropertyReference1Impl thirdProperty = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        // Fallback kept when neither the first language test nor the chain of tests below runs.
        // That happens only when both the language and the country equal the pair tested in the
        // else-if condition.
        int languageIndexDefault = 2;
        properties[2] = thirdProperty;
        properties[3] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[4] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[5] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[6] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[7] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[8] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[9] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[10] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[11] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[12] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[13] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[14] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[15] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[16] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[17] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[18] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[19] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[20] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[21] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[22] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[23] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[24] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[25] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[26] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[27] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[28] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[29] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[30] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[31] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[32] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), 0);
        properties[33] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[34] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[35] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[36] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[37] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[38] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        properties[39] = new MutablePropertyReference1Impl(UserPreferences.class, AppHelper.decodeString("", ""),
                AppHelper.decodeString("", ""), 0);
        // Published before INSTANCE and the preferences exist. No accessor can run before the
        // static block finishes, so the array is always complete when indexed.
        propertyDelegates = properties;
        // Must be created before any preference, because booleanPref, intPref, longPref and
        // stringPref are instance methods of the model.
        INSTANCE = new UserPreferences();
        // The preferences in this group are keyed by string resources rather than literal strings.
        // The trailing false is passed as Kotpref's commit-by-default flag, as it is for every
        // preference here.
        seededPref = INSTANCE.booleanPref(false, R.string.init_data, false);
        userGender = INSTANCE.intPref(1, R.string.user_gender, false);
        guideFinishedPref = INSTANCE.booleanPref(false, R.string.has_show_new_user_guide, false);
        exerciseFrequency = INSTANCE.intPref(0, R.string.select_exercise_frequency, false);
        weather = INSTANCE.intPref(0, R.string.select_weather, false);
        nicknameDelegate = INSTANCE.stringPref("", R.string.select_nickname, false);
        // The daily goal and the advice value below both start at 2000 but are stored separately.
        // Writing one never changes the other.
        dailyGoal = INSTANCE.intPref(2000, R.string.select_daily_goal, false);
        dailyGoalAdvice = INSTANCE.intPref(2000, R.string.select_daily_goal_advice, false);
        dailyGoalRecommendDelegate = INSTANCE.booleanPref(true, R.string.select_daily_goal_recommend, false);
        cupsId = INSTANCE.intPref(1, R.string.select_cups_id, false);
        // The only long preference with a non-zero default (100). It is read back through
        // Number.longValue in getCapacity.
        capacityPref = INSTANCE.longPref(100L, R.string.select_capacity, false);
        drinkTypeIdPref = INSTANCE.intPref(1, R.string.select_drink_type_id, false);
        currentWater = INSTANCE.intPref(0, R.string.select_current_water, false);
        firstDayOfWeek = INSTANCE.intPref(0, R.string.select_first_day_week, false);
        unitsCapacity = INSTANCE.intPref(2, R.string.select_units_capacity, false);

        // Default language index derived from the device locale.
        Context context = INSTANCE.getContext();
        // Kotpref's context may not be set yet when this class first loads, so the app-wide
        // context from AppHelper is used instead.
        if (context == null) {
            context = AppHelper.getAppContext();
        }
        // If both context sources returned null, this check throws inside the static initializer.
        // Class loading then fails with ExceptionInInitializerError and every later use of the
        // class fails too.
        Intrinsics.checkNotNullParameter(context, AppHelper.decodeString("", ""));
        AppHelper.decodeString("", "");
        int sdkInt = Build.VERSION.SDK_INT;
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        String encodedText;
        String encodedKey;
        // On API 24 and later, the first entry of the configuration's locale list is the primary
        // locale. Older releases only expose the single deprecated locale field.
        if (sdkInt >= 24) {
            locale = configuration.getLocales().get(0);
            encodedText = "";
            encodedKey = "";
        } else {
            locale = configuration.locale;
            encodedText = "";
            encodedKey = "";
        }
        // A null locale would stop class loading here instead of failing later at getLanguage.
        Intrinsics.checkNotNullExpressionValue(locale, AppHelper.decodeString(encodedText, encodedKey));
        String language = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, AppHelper.decodeString("", ""));
        // Lowercasing the language and country makes the comparisons below ignore how the locale
        // reports case. Any code compared against them must therefore be lowercase to ever match.
        // toLowerCase with no argument uses the default locale's case rules.
        String languageLower = language.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(languageLower, AppHelper.decodeString("", ""));
        String country = locale.getCountry();
        Intrinsics.checkNotNullExpressionValue(country, AppHelper.decodeString("", ""));
        String countryLower = country.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(countryLower, AppHelper.decodeString("", ""));
        // A match on the first language code alone gives index 1, whatever the country.
        if (Intrinsics.areEqual(AppHelper.decodeString("", ""), languageLower)) {
            languageIndexDefault = 1;
        } else if (!Intrinsics.areEqual(AppHelper.decodeString("", ""), languageLower)
                || !Intrinsics.areEqual(AppHelper.decodeString("", ""), countryLower)) {
            // The first test that matches wins, giving 3 through 15. Some tests require only the
            // language, and others also require a specific country. For example, a locale whose
            // language matches no test gets 0. A locale whose language matches a
            // language-plus-country test but whose country differs falls through to the later
            // tests and may still end at 0.
            languageIndexDefault = Intrinsics.areEqual(AppHelper.decodeString("", ""), languageLower) ? 3
                    : Intrinsics.areEqual(AppHelper.decodeString("", ""), languageLower) ? 4
                    : Intrinsics.areEqual(AppHelper.decodeString("", ""), languageLower) && Intrinsics.areEqual(AppHelper.decodeString("", ""), countryLower) ? 5
                    : Intrinsics.areEqual(AppHelper.decodeString("", ""), languageLower) && Intrinsics.areEqual(AppHelper.decodeString("", ""), countryLower) ? 6
                    : Intrinsics.areEqual(AppHelper.decodeString("", ""), languageLower) ? 7
                    : Intrinsics.areEqual(AppHelper.decodeString("", ""), languageLower) && Intrinsics.areEqual(AppHelper.decodeString("", ""), countryLower) ? 8
                    : Intrinsics.areEqual(AppHelper.decodeString("", ""), languageLower) ? 9
                    : Intrinsics.areEqual(AppHelper.decodeString("", ""), languageLower) ? 10
                    : Intrinsics.areEqual(AppHelper.decodeString("", ""), languageLower) ? 11
                    : Intrinsics.areEqual(AppHelper.decodeString("", ""), languageLower) ? 12
                    : Intrinsics.areEqual(AppHelper.decodeString("", ""), languageLower) ? 13
                    : Intrinsics.areEqual(AppHelper.decodeString("", ""), languageLower) && Intrinsics.areEqual(AppHelper.decodeString("", ""), countryLower) ? 14
                    : Intrinsics.areEqual(AppHelper.decodeString("", ""), languageLower) && Intrinsics.areEqual(AppHelper.decodeString("", ""), countryLower) ? 15 : 0;
        }
        // From here on, keys are decoded at runtime instead of coming from string resources
        // (recentTypes is the one exception). The default computed above is used only when the key
        // has no stored value, so a later locale change does not move an already saved choice.
        languageIndex = INSTANCE.intPref(languageIndexDefault, AppHelper.decodeString("", ""), false);
        notificationEnabled = INSTANCE.booleanPref(true, AppHelper.decodeString("", ""), false);
        reminderIntervalPref = INSTANCE.intPref(0, AppHelper.decodeString("", ""), false);
        reminderTime = INSTANCE.longPref(0L, AppHelper.decodeString("", ""), false);
        reminderCount = INSTANCE.intPref(0, AppHelper.decodeString("", ""), false);
        intervalMinutes = INSTANCE.intPref(0, AppHelper.decodeString("", ""), false);
        reminderStart = INSTANCE.intPref(0, AppHelper.decodeString("", ""), false);
        reminderEnd = INSTANCE.intPref(0, AppHelper.decodeString("", ""), false);
        vibrationEnabled = INSTANCE.booleanPref(false, AppHelper.decodeString("", ""), false);
        // Keyed by a string resource, unlike its neighbours. It defaults to an empty string.
        recentTypes = INSTANCE.stringPref("", R.string.select_recent_list, false);
        cupsDrunk = INSTANCE.intPref(0, AppHelper.decodeString("", ""), false);
        reminderEnabled = INSTANCE.booleanPref(false, AppHelper.decodeString("", ""), false);
        soundEnabled = INSTANCE.booleanPref(false, AppHelper.decodeString("", ""), false);
        hasRated = INSTANCE.booleanPref(false, AppHelper.decodeString("", ""), false);
        darkModeEnabled = INSTANCE.booleanPref(false, AppHelper.decodeString("", ""), false);
        // Both the default message and its key are produced by decoding at class load, so the
        // default text is fixed for the life of the process.
        reminderMessage = INSTANCE.stringPref(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), false);
        ratedApp = INSTANCE.booleanPref(false, AppHelper.decodeString("", ""), false);
        guideDismissed = INSTANCE.booleanPref(false, AppHelper.decodeString("", ""), false);
        INSTANCE.longPref(0L, AppHelper.decodeString("", ""), false);
        savedCount = INSTANCE.intPref(0, AppHelper.decodeString("", ""), false);
        launchCountPref = INSTANCE.intPref(0, AppHelper.decodeString("", ""), false);
        sessionKey = INSTANCE.stringPref("", AppHelper.decodeString("", ""), false);
        requestNotificationPref = INSTANCE.booleanPref(true, AppHelper.decodeString("", ""), false);
        streakDaysPref = INSTANCE.intPref(0, AppHelper.decodeString("", ""), false);
        rewardsEnabled = INSTANCE.booleanPref(false, AppHelper.decodeString("", ""), false);
        // Done after all registrations, so no new preference or key is created for quickStartPref.
        // It shares soundEnabled's key and default of false.
        quickStartPref = soundEnabled;
    }

    /**
     * Other code reaches the preferences through INSTANCE, and the preference fields are static,
     * bound to that instance.
     */
    public UserPreferences() {
        super();
    }

    public final String getSessionKey() {
        // Index 36 matches sessionKey, the 37th preference registered. The value is cast to String
        // as Kotpref returns it.
        return (String)sessionKey.getValue(this, propertyDelegates[36]);
    }

    public final int getSavedCount() {
        // Kotpref returns the stored int boxed. Casting to Number and unboxing gives 0 when
        // nothing has been saved.
        return ((Number)savedCount.getValue(this, propertyDelegates[34])).intValue();
    }

    public final long getCapacity() {
        // Returns 100 until a capacity has been saved.
        return ((Number)capacityPref.getValue(this, propertyDelegates[10])).longValue();
    }

    public final int getDrinkTypeId() {
        // Defaults to 1 until a drink type has been saved.
        return ((Number)drinkTypeIdPref.getValue(this, propertyDelegates[11])).intValue();
    }

    public final int getUnitsCapacity() {
        // Defaults to 2 until the user picks a unit.
        return ((Number)unitsCapacity.getValue(this, propertyDelegates[14])).intValue();
    }

    /** The unit that drinks are shown in: the capacity unit. */
    public final int getDrinkUnit() {
        return getUnitsCapacity();
    }

    public final int getUserGender() {
        // Defaults to 1 until setUserGender stores another value.
        return ((Number)userGender.getValue(this, propertyDelegates[1])).intValue();
    }

    public final int getWeather() {
        // Defaults to 0, the same as exerciseFrequency.
        return ((Number)weather.getValue(this, propertyDelegates[4])).intValue();
    }

    public final void setCurrentWater(int value) {
        // The int is autoboxed for Kotpref. The write uses the same reference, index 12, as
        // getCurrentWater, so a later read returns this value.
        currentWater.setValue(this, propertyDelegates[12], value);
    }

    public final void setDailyGoal(int value) {
        // Only the goal is updated. The separately stored advice value and the recommend flag are
        // left as they were.
        dailyGoal.setValue(this, propertyDelegates[6], value);
    }

    public final void setExerciseFrequency(int value) {
        // Uses index 3, the same slot getExerciseFrequency reads.
        exerciseFrequency.setValue(this, propertyDelegates[3], value);
    }

    public final void setReminderMessage(String value) {
        AppHelper.decodeString("", "");
        // Index 30 matches reminderMessage, the 31st preference registered, and the same index
        // getReminderMessage reads.
        reminderMessage.setValue(this, propertyDelegates[30], value);
    }

    public final void setSessionKey(String value) {
        AppHelper.decodeString("", "");
        // Shares index 36 with getSessionKey, so a stored key is what the getter returns next.
        sessionKey.setValue(this, propertyDelegates[36], value);
    }

    public final void setGuideDismissed() {
        // Always writes true. No method of this class sets the flag back to false.
        guideDismissed.setValue(this, propertyDelegates[32], Boolean.TRUE);
    }

    public final void setUnitsCapacity(int value) {
        // The same slot getUnitsCapacity reads, and getDrinkUnit forwards to it, so changing units
        // here changes both.
        unitsCapacity.setValue(this, propertyDelegates[14], value);
    }

    public final void setUserGender(int value) {
        // The same slot getUserGender reads.
        userGender.setValue(this, propertyDelegates[1], value);
    }

    public final void setWeather(int value) {
        // The same slot getWeather reads.
        weather.setValue(this, propertyDelegates[4], value);
    }

    @Override
    public final String getKotprefName() {
        // Kotpref uses this as the SharedPreferences file name, so all 40 preferences are stored
        // together under the decoded name.
        return AppHelper.decodeString("", "");
    }

    public final int getCupsDrunk() {
        // Index 25 matches cupsDrunk, the 26th preference registered. It defaults to 0.
        return ((Number)cupsDrunk.getValue(this, propertyDelegates[25])).intValue();
    }

    public final int getCurrentWater() {
        // Defaults to 0 until setCurrentWater stores an amount.
        return ((Number)currentWater.getValue(this, propertyDelegates[12])).intValue();
    }

    public final int getDailyGoal() {
        // Returns 2000 until setDailyGoal stores another value.
        return ((Number)dailyGoal.getValue(this, propertyDelegates[6])).intValue();
    }

    public final int getDailyGoalAdvice2() {
        // Reads the separately stored advice value at index 7, not the goal itself. It also starts
        // at 2000.
        return ((Number)dailyGoalAdvice.getValue(this, propertyDelegates[7])).intValue();
    }

    public final boolean isDailyGoalRecommend() {
        // Defaults to true, unlike most flags here, which default to false.
        return ((Boolean)dailyGoalRecommendDelegate.getValue(this, propertyDelegates[8])).booleanValue();
    }

    public final boolean isReminderEnabled() {
        // Defaults to false, and no setter for it exists in this class.
        return ((Boolean)reminderEnabled.getValue(this, propertyDelegates[26])).booleanValue();
    }

    public final int getExerciseFrequency() {
        // Index 3 matches exerciseFrequency, the fourth preference registered.
        return ((Number)exerciseFrequency.getValue(this, propertyDelegates[3])).intValue();
    }

    public final int getFirstDayOfWeek() {
        // Defaults to 0.
        return ((Number)firstDayOfWeek.getValue(this, propertyDelegates[13])).intValue();
    }

    public final String getReminderMessage() {
        // Until setReminderMessage runs, this returns the decoded default built during class
        // loading.
        return (String)reminderMessage.getValue(this, propertyDelegates[30]);
    }
}
