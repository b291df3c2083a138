package app.dao;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

import app.support.LocaleUtils;
import com.google.android.gms.internal.ads.LocaleCompat;
import delegates.BoolDelegate;
import delegates.IntDelegate;
import delegates.LongDelegate;
import delegates.StringDelegate;
import prefs.PrefBase;
import reflect.KProperty;
import runtime.Intrinsics;
import runtime.PropertyRef;
import runtime.Reflection;
import util.DecodeHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class UserPreferences extends PrefBase {
    public static final KProperty<Object>[] propertyDelegates;
    public static final UserPreferences INSTANCE;
    public static final BoolDelegate initData;
    public static final IntDelegate userGender;
    public static final BoolDelegate hasShownNewUserGuide;
    public static final IntDelegate exerciseFrequency;
    public static final IntDelegate weather;
    public static final StringDelegate nickname;
    public static final IntDelegate dailyGoal;
    public static final IntDelegate dailyGoalAdvice;
    public static final BoolDelegate dailyGoalRecommend;
    public static final IntDelegate cupsId;
    public static final LongDelegate capacity;
    public static final IntDelegate drinkTypeId;
    public static final IntDelegate currentWater;
    public static final IntDelegate firstDayOfWeek;
    public static final IntDelegate unitsCapacity;
    public static final IntDelegate languageIndex;
    public static final BoolDelegate notificationEnabled;
    public static final IntDelegate reminderInterval;
    public static final LongDelegate reminderTime;
    public static final IntDelegate reminderCount;
    public static final IntDelegate intervalMinutes;
    public static final IntDelegate reminderStart;
    public static final IntDelegate reminderEnd;
    public static final BoolDelegate vibrationEnabled;
    public static final StringDelegate recentList;
    public static final IntDelegate cupsDrunk;
    public static final BoolDelegate reminderEnabled;
    public static final BoolDelegate soundEnabled;
    public static final BoolDelegate hasRated;
    public static final BoolDelegate hasShownRateDialog;
    public static final StringDelegate reminderMessage;
    public static final BoolDelegate hasShownPermissionTip;
    public static final BoolDelegate guideDismissed;
    public static final IntDelegate savedCount;
    public static final IntDelegate launchCount;
    public static final StringDelegate sessionKey;
    public static final BoolDelegate darkModeEnabled;
    public static final IntDelegate themeMode;
    public static final BoolDelegate hasMigratedData;

    static {
        KProperty[] properties = new KProperty[40];
        PropertyRef firstProperty = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        Reflection.factory.getClass();
        properties[0] = firstProperty;
        properties[1] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        PropertyRef thirdProperty = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        int languageIndexDefault = 2;
        properties[2] = thirdProperty;
        properties[3] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[4] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[5] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[6] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[7] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[8] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[9] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[10] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[11] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[12] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[13] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[14] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[15] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[16] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[17] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[18] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[19] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[20] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[21] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[22] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[23] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[24] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[25] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[26] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[27] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[28] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[29] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[30] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[31] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[32] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""), DecodeHelper.decode("", ""));
        properties[33] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[34] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[35] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[36] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[37] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[38] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        properties[39] = new PropertyRef(UserPreferences.class, DecodeHelper.decode("", ""),
                DecodeHelper.decode("", ""));
        propertyDelegates = properties;
        INSTANCE = new UserPreferences();
        initData = PrefBase.boolProp(INSTANCE, false, R.string.init_data, false,
                false, 12);
        userGender = PrefBase.intProp(INSTANCE, 1, R.string.user_gender, true, 4);
        hasShownNewUserGuide = PrefBase.boolProp(INSTANCE, false,
                R.string.has_show_new_user_guide, false,
                false, 12);
        exerciseFrequency = PrefBase.intProp(INSTANCE, 0,
                R.string.select_exercise_frequency,
                false, 12);
        weather = PrefBase.intProp(INSTANCE, 0, R.string.select_weather,
                false, 12);
        nickname = PrefBase.stringProp(R.string.select_nickname, INSTANCE);
        dailyGoal = PrefBase.intProp(INSTANCE, 2000, R.string.select_daily_goal,
                false, 12);
        dailyGoalAdvice = PrefBase.intProp(INSTANCE, 2000,
                R.string.select_daily_goal_advice, false,
                12);
        dailyGoalRecommend = PrefBase.boolProp(INSTANCE, true,
                R.string.select_daily_goal_recommend,
                false, false, 12);
        cupsId = PrefBase.intProp(INSTANCE, 1, R.string.select_cups_id,
                false, 12);
        capacity = PrefBase.longProp(INSTANCE, 100L, R.string.select_capacity,
                false, 12);
        drinkTypeId = PrefBase.intProp(INSTANCE, 1, R.string.select_drink_type_id,
                false, 12);
        currentWater = PrefBase.intProp(INSTANCE, 0, R.string.select_current_water,
                false, 12);
        firstDayOfWeek = PrefBase.intProp(INSTANCE, 0,
                R.string.select_first_day_week, false,
                12);
        unitsCapacity = PrefBase.intProp(INSTANCE, 2,
                R.string.select_units_capacity, false,
                12);

        // Default language index derived from the device locale.
        int localeState = LocaleUtils.state;
        Context context = INSTANCE.getContext();
        if (context == null) {
            context = DecodeHelper.getAppContext();
        }
        Intrinsics.checkNotNullParameter(context, DecodeHelper.decode("", ""));
        DecodeHelper.decode("", "");
        int sdkInt = Build.VERSION.SDK_INT;
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        String encodedText;
        String encodedKey;
        if (sdkInt >= 24) {
            locale = LocaleCompat.firstLocale(configuration.getLocales());
            encodedText = "";
            encodedKey = "";
        } else {
            locale = configuration.locale;
            encodedText = "";
            encodedKey = "";
        }
        Intrinsics.checkNotNullExpressionValue(locale, DecodeHelper.decode(encodedText, encodedKey));
        String language = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, DecodeHelper.decode("", ""));
        String languageLower = language.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(languageLower, DecodeHelper.decode("", ""));
        String country = locale.getCountry();
        Intrinsics.checkNotNullExpressionValue(country, DecodeHelper.decode("", ""));
        String countryLower = country.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(countryLower, DecodeHelper.decode("", ""));
        if (Intrinsics.areEqual(DecodeHelper.decode("", ""), languageLower)) {
            languageIndexDefault = 1;
        } else if (!Intrinsics.areEqual(DecodeHelper.decode("", ""), languageLower)
                || !Intrinsics.areEqual(DecodeHelper.decode("", ""), countryLower)) {
            languageIndexDefault = Intrinsics.areEqual(DecodeHelper.decode("", ""), languageLower) ? 3
                    : Intrinsics.areEqual(DecodeHelper.decode("", ""), languageLower) ? 4
                    : Intrinsics.areEqual(DecodeHelper.decode("", ""), languageLower) && Intrinsics.areEqual(DecodeHelper.decode("", ""), countryLower) ? 5
                    : Intrinsics.areEqual(DecodeHelper.decode("", ""), languageLower) && Intrinsics.areEqual(DecodeHelper.decode("", ""), countryLower) ? 6
                    : Intrinsics.areEqual(DecodeHelper.decode("", ""), languageLower) ? 7
                    : Intrinsics.areEqual(DecodeHelper.decode("", ""), languageLower) && Intrinsics.areEqual(DecodeHelper.decode("", ""), countryLower) ? 8
                    : Intrinsics.areEqual(DecodeHelper.decode("", ""), languageLower) ? 9
                    : Intrinsics.areEqual(DecodeHelper.decode("", ""), languageLower) ? 10
                    : Intrinsics.areEqual(DecodeHelper.decode("", ""), languageLower) ? 11
                    : Intrinsics.areEqual(DecodeHelper.decode("", ""), languageLower) ? 12
                    : Intrinsics.areEqual(DecodeHelper.decode("", ""), languageLower) ? 13
                    : Intrinsics.areEqual(DecodeHelper.decode("", ""), languageLower) && Intrinsics.areEqual(DecodeHelper.decode("", ""), countryLower) ? 14
                    : Intrinsics.areEqual(DecodeHelper.decode("", ""), languageLower) && Intrinsics.areEqual(DecodeHelper.decode("", ""), countryLower) ? 15 : 0;
        }
        languageIndex = PrefBase.intPropKeyed(languageIndexDefault, INSTANCE, DecodeHelper.decode("", ""));
        notificationEnabled = PrefBase.boolPropKeyed(INSTANCE, true, DecodeHelper.decode("", ""), false, 12);
        reminderInterval = PrefBase.intPropKeyed(0, INSTANCE, DecodeHelper.decode("", ""));
        reminderTime = PrefBase.longPropKeyed(INSTANCE, 0L, DecodeHelper.decode("", ""), false, 12);
        reminderCount = PrefBase.intPropKeyed(0, INSTANCE, DecodeHelper.decode("", ""));
        intervalMinutes = PrefBase.intPropKeyed(0, INSTANCE, DecodeHelper.decode("", ""));
        reminderStart = PrefBase.intPropKeyed(0, INSTANCE, DecodeHelper.decode("", ""));
        reminderEnd = PrefBase.intPropKeyed(0, INSTANCE, DecodeHelper.decode("", ""));
        vibrationEnabled = PrefBase.boolPropKeyed(INSTANCE, false, DecodeHelper.decode("", ""), false, 12);
        recentList = PrefBase.stringProp(R.string.select_recent_list, INSTANCE);
        cupsDrunk = PrefBase.intPropKeyed(0, INSTANCE, DecodeHelper.decode("", ""));
        reminderEnabled = PrefBase.boolPropKeyed(INSTANCE, false, DecodeHelper.decode("", ""), false, 12);
        soundEnabled = PrefBase.boolPropKeyed(INSTANCE, false, DecodeHelper.decode("", ""), false, 12);
        hasRated = PrefBase.boolPropKeyed(INSTANCE, false, DecodeHelper.decode("", ""), false, 12);
        hasShownRateDialog = PrefBase.boolPropKeyed(INSTANCE, false, DecodeHelper.decode("", ""), false, 12);
        reminderMessage = PrefBase.stringPropKeyed(INSTANCE, DecodeHelper.decode("", ""), DecodeHelper.decode("", ""), false, 12);
        hasShownPermissionTip = PrefBase.boolPropKeyed(INSTANCE, false, DecodeHelper.decode("", ""), false, 12);
        guideDismissed = PrefBase.boolPropKeyed(INSTANCE, false, DecodeHelper.decode("", ""), false, 12);
        PrefBase.longPropKeyed(INSTANCE, 0L, DecodeHelper.decode("", ""), false, 12);
        savedCount = PrefBase.intPropKeyed(0, INSTANCE, DecodeHelper.decode("", ""));
        launchCount = PrefBase.intPropKeyed(0, INSTANCE, DecodeHelper.decode("", ""));
        sessionKey = PrefBase.stringPropKeyed(INSTANCE, "", DecodeHelper.decode("", ""), false, 12);
        darkModeEnabled = PrefBase.boolPropKeyed(INSTANCE, true, DecodeHelper.decode("", ""), false, 12);
        themeMode = PrefBase.intPropKeyed(0, INSTANCE, DecodeHelper.decode("", ""));
        hasMigratedData = PrefBase.boolPropKeyed(INSTANCE, false, DecodeHelper.decode("", ""), false, 12);
    }

    public UserPreferences() {
        super(0);
    }

    public final String getSessionKey() {
        return (String)sessionKey.getValue(this, propertyDelegates[36]);
    }

    public final int getSavedCount() {
        return ((Number)savedCount.getValue(this, propertyDelegates[34])).intValue();
    }

    public final long getCapacity() {
        return ((Number)capacity.getValue(this, propertyDelegates[10])).longValue();
    }

    public final int getDrinkTypeId() {
        return ((Number)drinkTypeId.getValue(this, propertyDelegates[11])).intValue();
    }

    public final int getUnitsCapacity() {
        return ((Number)unitsCapacity.getValue(this, propertyDelegates[14])).intValue();
    }

    public final int getUserGender() {
        return ((Number)userGender.getValue(this, propertyDelegates[1])).intValue();
    }

    public final int getWeather() {
        return ((Number)weather.getValue(this, propertyDelegates[4])).intValue();
    }

    public final void setCurrentWater(int value) {
        currentWater.setValue(this, propertyDelegates[12], value);
    }

    public final void setDailyGoal(int value) {
        dailyGoal.setValue(this, propertyDelegates[6], value);
    }

    public final void setExerciseFrequency(int value) {
        exerciseFrequency.setValue(this, propertyDelegates[3], value);
    }

    public final void setReminderMessage(String value) {
        DecodeHelper.decode("", "");
        reminderMessage.setValue(this, propertyDelegates[30], value);
    }

    public final void setSessionKey(String value) {
        DecodeHelper.decode("", "");
        sessionKey.setValue(this, propertyDelegates[36], value);
    }

    public final void setGuideDismissed() {
        guideDismissed.setValue(this, propertyDelegates[32], Boolean.TRUE);
    }

    public final void setUnitsCapacity(int value) {
        unitsCapacity.setValue(this, propertyDelegates[14], value);
    }

    public final void setUserGender(int value) {
        userGender.setValue(this, propertyDelegates[1], value);
    }

    public final void setWeather(int value) {
        weather.setValue(this, propertyDelegates[4], value);
    }

    @Override
    public final String getStoreName() {
        return DecodeHelper.decode("", "");
    }

    public final int getCupsDrunk() {
        return ((Number)cupsDrunk.getValue(this, propertyDelegates[25])).intValue();
    }

    public final int getCurrentWater() {
        return ((Number)currentWater.getValue(this, propertyDelegates[12])).intValue();
    }

    public final int getDailyGoal() {
        return ((Number)dailyGoal.getValue(this, propertyDelegates[6])).intValue();
    }

    public final int getDailyGoalAdvice() {
        return ((Number)dailyGoalAdvice.getValue(this, propertyDelegates[7])).intValue();
    }

    public final boolean isDailyGoalRecommend() {
        return ((Boolean)dailyGoalRecommend.getValue(this, propertyDelegates[8])).booleanValue();
    }

    public final boolean isReminderEnabled() {
        return ((Boolean)reminderEnabled.getValue(this, propertyDelegates[26])).booleanValue();
    }

    public final int getExerciseFrequency() {
        return ((Number)exerciseFrequency.getValue(this, propertyDelegates[3])).intValue();
    }

    public final int getFirstDayOfWeek() {
        return ((Number)firstDayOfWeek.getValue(this, propertyDelegates[13])).intValue();
    }

    public final String getReminderMessage() {
        return (String)reminderMessage.getValue(this, propertyDelegates[30]);
    }
}
