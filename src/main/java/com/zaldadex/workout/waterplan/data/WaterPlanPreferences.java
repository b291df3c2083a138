package com.zaldadex.workout.waterplan.data;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import mj.Intrinsics;
import mj.l_2;

import qj.KProperty;

import wh.KotprefModel;

import app.kotpref.ReminderStrategyPreference;

import yh.BooleanPreference;
import yh.IntPreference;
import yh.LongPreference;
import yh.StringPreference;

/**
 * Settings for water reminders, stored in the "water_plan_pref" file. All fields are static and
 * bound to the single instance, so every caller shares one set of values.
 */
public final class WaterPlanPreferences extends KotprefModel {
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final WaterPlanPreferences instance;
    public static final String prefName = "water_plan_pref";
    public static final IntPreference reminderStartHour;
    public static final IntPreference reminderStartMinute;
    public static final IntPreference reminderEndHour;
    public static final IntPreference reminderEndMinute;
    public static final LongPreference reminderInterval;
    public static final BooleanPreference noonEnable;
    public static final IntPreference noonStartHour;
    public static final IntPreference noonStartMinute;
    public static final IntPreference noonEndHour;
    public static final IntPreference noonEndMinute;
    public static final BooleanPreference intervalEnable;
    public static final StringPreference fixedTime;
    public static final StringPreference weekDays;
    public static final LongPreference smartSkipTime;
    public static final LongPreference smartSkip;
    public static final StringPreference soundEffect;
    public static final BooleanPreference moduleEnable;
    public static final IntPreference reminderMode;
    public static final ReminderStrategyPreference reminderStrategy;

    static {
        // Each getter reads through the entry at a fixed index here, from 0 to 18. If a property
        // is added or removed, keep this order in step with the indices the getters use.
        $$delegatedProperties = new KProperty[]{
                new l_2(WaterPlanPreferences.class, "reminderStartHour", "getReminderStartHour()I"),
                new l_2(WaterPlanPreferences.class, "reminderStartMinute", "getReminderStartMinute()I"),
                new l_2(WaterPlanPreferences.class, "reminderEndHour", "getReminderEndHour()I"),
                new l_2(WaterPlanPreferences.class, "reminderEndMinute", "getReminderEndMinute()I"),
                new l_2(WaterPlanPreferences.class, "reminderInterval", "getReminderInterval()J"),
                new l_2(WaterPlanPreferences.class, "noonEnable", "getNoonEnable()Z"),
                new l_2(WaterPlanPreferences.class, "noonStartHour", "getNoonStartHour()I"),
                new l_2(WaterPlanPreferences.class, "noonStartMinute", "getNoonStartMinute()I"),
                new l_2(WaterPlanPreferences.class, "noonEndHour", "getNoonEndHour()I"),
                new l_2(WaterPlanPreferences.class, "noonEndMinute", "getNoonEndMinute()I"),
                new l_2(WaterPlanPreferences.class, "intervalEnable", "getIntervalEnable()Z"),
                new l_2(WaterPlanPreferences.class, "fixedTime", "getFixedTime()Ljava/lang/String;"),
                new l_2(WaterPlanPreferences.class, "weekDays", "getWeekDays()Ljava/lang/String;"),
                new l_2(WaterPlanPreferences.class, "smartSkipTime", "getSmartSkipTime()J"),
                new l_2(WaterPlanPreferences.class, "smartSkip", "getSmartSkip()J"),
                new l_2(WaterPlanPreferences.class, "soundEffect", "getSoundEffect()Ljava/lang/String;"),
                new l_2(WaterPlanPreferences.class, "moduleEnable", "getModuleEnable()Z"),
                new l_2(WaterPlanPreferences.class, "reminderMode", "getReminderMode()I"),
                new l_2(WaterPlanPreferences.class, "reminderStrategy", "getReminderStrategy()Lcom/zaldadex/workout/waterplan/data/ReminderStrategy;")};
        // The instance is created before the preferences because each one is registered against
        // it.
        instance = new WaterPlanPreferences();
        // These string keys name the stored entries. Renaming a key makes existing users fall back
        // to the default.
        reminderStartHour = KotprefModel.intPref$default(8, instance, "start_hour");
        reminderStartMinute = KotprefModel.intPref$default(0, instance, "start_minute");
        // The default reminder window runs from 8:00 to 23:00.
        reminderEndHour = KotprefModel.intPref$default(23, instance, "end_hour");
        reminderEndMinute = KotprefModel.intPref$default(0, instance, "end_minute");
        // 1800000 ms is 30 minutes between reminders.
        reminderInterval = KotprefModel.longPref$default(instance, 1800000L, "reminder_interval", false, 12);
        noonEnable = KotprefModel.boolPref$default(instance, false, "noon_enable", false, 12);
        // The default noon window is 12:00 to 14:00. It applies only when noonEnable is set, which
        // defaults to false.
        noonStartHour = KotprefModel.intPref$default(12, instance, "noon_start_hour");
        noonStartMinute = KotprefModel.intPref$default(0, instance, "noon_start_minute");
        noonEndHour = KotprefModel.intPref$default(14, instance, "noon_end_hour");
        noonEndMinute = KotprefModel.intPref$default(0, instance, "noon_end_minute");
        intervalEnable = KotprefModel.boolPref$default(instance, true, "interval_enable", false, 12);
        // Empty by default, so no fixed times exist until one is saved.
        fixedTime = KotprefModel.stringPref$default(instance, "", "fixed_time", false, 12);
        // Comma-separated day names. The default covers all seven days.
        weekDays = KotprefModel.stringPref$default(instance, "Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday", "week_days", false, 12);
        smartSkipTime = KotprefModel.longPref$default(instance, 0L, "smart_skip_time", false, 12);
        // 600000 ms is 10 minutes.
        smartSkip = KotprefModel.longPref$default(instance, 600000L, "smart_skip", false, 12);
        soundEffect = KotprefModel.stringPref$default(instance, "water_drop1", "select_sound_effect", false, 12);
        moduleEnable = KotprefModel.boolPref$default(instance, true, "module_enable", true, 4);
        reminderMode = KotprefModel.intPref$default(2, instance, "reminder_mode");
        ReminderStrategy value = new ReminderStrategy(false, false, false, 7, null);
        // An anonymous TypeToken subclass keeps the ReminderStrategy type at runtime, so the
        // stored value can be converted back to that class.
        Type type = new TypeToken<ReminderStrategy>() {}.type;
        Intrinsics.b(type, "object : TypeToken<T>() {}.type");
        reminderStrategy = new ReminderStrategyPreference<>(type, value);
    }

    public WaterPlanPreferences() {
        super(0);
    }

    @Override
    public final String getPrefName() {
        return prefName;
    }

    public final int getReminderStartHour() {
        return ((Number) reminderStartHour.getValue(this, $$delegatedProperties[0])).intValue();
    }

    public final int getReminderStartMinute() {
        return ((Number) reminderStartMinute.getValue(this, $$delegatedProperties[1])).intValue();
    }

    public final int getReminderEndHour() {
        return ((Number) reminderEndHour.getValue(this, $$delegatedProperties[2])).intValue();
    }

    public final int getReminderEndMinute() {
        return ((Number) reminderEndMinute.getValue(this, $$delegatedProperties[3])).intValue();
    }

    /**
     * The value is in milliseconds, as the 1800000 default shows.
     */
    public final long getReminderInterval() {
        return ((Number) reminderInterval.getValue(this, $$delegatedProperties[4])).longValue();
    }

    /**
     * Pass milliseconds. The value is written through to the preference file.
     */
    public final void setReminderInterval(long interval) {
        reminderInterval.setValue(this, $$delegatedProperties[4], Long.valueOf(interval));
    }

    public final boolean getNoonEnable() {
        return ((Boolean) noonEnable.getValue(this, $$delegatedProperties[5])).booleanValue();
    }

    public final boolean getIntervalEnable() {
        return ((Boolean) intervalEnable.getValue(this, $$delegatedProperties[10])).booleanValue();
    }

    public final String getFixedTime() {
        return (String) fixedTime.getValue(this, $$delegatedProperties[11]);
    }

    public final long getSmartSkipTime() {
        return ((Number) smartSkipTime.getValue(this, $$delegatedProperties[13])).longValue();
    }

    public final String getSoundEffect() {
        return (String) soundEffect.getValue(this, $$delegatedProperties[15]);
    }

    public final boolean getModuleEnable() {
        return ((Boolean) moduleEnable.getValue(this, $$delegatedProperties[16])).booleanValue();
    }

    public final int getReminderMode() {
        return ((Number) reminderMode.getValue(this, $$delegatedProperties[17])).intValue();
    }

    public final void setReminderMode(int mode) {
        reminderMode.setValue(this, $$delegatedProperties[17], Integer.valueOf(mode));
    }

    public final ReminderStrategy getReminderStrategy() {
        return (ReminderStrategy) reminderStrategy.getValue(this, $$delegatedProperties[18]);
    }
}
