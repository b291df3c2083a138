/*
 * A shared-preferences model for the water reminder settings, stored under the name
 * "water_plan_pref". It holds the daily reminder window, a noon window, interval and fixed-time
 * options, week days, skip values, sound, mode and a structured ReminderStrategy object. The
 * static initializer runs in three steps: it builds the KProperty table, then the singleton, then
 * one delegate per setting with its default value and storage key. Each accessor passes this and a
 * table entry at a fixed index to its delegate, then unboxes the result.
 */
package com.zaldadex.workout.waterplan.data;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import com.chibatching.kotpref.KotprefModel;

import app.kotpref.ReminderStrategyPreference;

import com.chibatching.kotpref.pref.AbstractPref;

public final class WaterPlanPreferences extends KotprefModel {
    /**
     * Entry i describes the i-th setting in declaration order, and each accessor indexes this
     * array with a hard-coded number: for example, getNoonEnable uses 5 and getReminderStrategy
     * uses 18.
     */
    public static final KProperty<Object>[] properties;
    /**
     * The single instance built in the static block; every delegate below is created through it.
     */
    public static final WaterPlanPreferences instance;
    public static final String prefName = "water_plan_pref";
    public static final AbstractPref<Integer> reminderStartHour;
    public static final AbstractPref<Integer> reminderStartMinute;
    public static final AbstractPref<Integer> reminderEndHour;
    public static final AbstractPref<Integer> reminderEndMinute;
    public static final AbstractPref<Long> reminderInterval;
    public static final AbstractPref<Boolean> noonEnable;
    public static final AbstractPref<Integer> noonStartHour;
    public static final AbstractPref<Integer> noonStartMinute;
    public static final AbstractPref<Integer> noonEndHour;
    public static final AbstractPref<Integer> noonEndMinute;
    public static final AbstractPref<Boolean> intervalEnable;
    public static final AbstractPref<String> fixedTime;
    public static final AbstractPref<String> weekDays;
    public static final AbstractPref<Long> smartSkipTime;
    public static final AbstractPref<Long> smartSkip;
    public static final AbstractPref<String> soundEffect;
    public static final AbstractPref<Boolean> moduleEnable;
    public static final AbstractPref<Integer> reminderMode;
    public static final ReminderStrategyPreference reminderStrategy;

    static {
        // Order matters: these 19 entries must stay aligned with the indices the accessors use.
        // Inserting an entry in the middle shifts every later getter onto the wrong property.
        properties = new KProperty[]{
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "reminderStartHour", "getReminderStartHour()I", 0),
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "reminderStartMinute", "getReminderStartMinute()I", 0),
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "reminderEndHour", "getReminderEndHour()I", 0),
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "reminderEndMinute", "getReminderEndMinute()I", 0),
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "reminderInterval", "getReminderInterval()J", 0),
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "noonEnable", "getNoonEnable()Z", 0),
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "noonStartHour", "getNoonStartHour()I", 0),
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "noonStartMinute", "getNoonStartMinute()I", 0),
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "noonEndHour", "getNoonEndHour()I", 0),
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "noonEndMinute", "getNoonEndMinute()I", 0),
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "intervalEnable", "getIntervalEnable()Z", 0),
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "fixedTime", "getFixedTime()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "weekDays", "getWeekDays()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "smartSkipTime", "getSmartSkipTime()J", 0),
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "smartSkip", "getSmartSkip()J", 0),
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "soundEffect", "getSoundEffect()Ljava/lang/String;", 0),
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "moduleEnable", "getModuleEnable()Z", 0),
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "reminderMode", "getReminderMode()I", 0),
                new MutablePropertyReference1Impl(WaterPlanPreferences.class, "reminderStrategy", "getReminderStrategy()Lcom/zaldadex/workout/waterplan/data/ReminderStrategy;", 0)};
        // This must run before the delegate lines, because each delegate is created by calling a
        // factory method on this instance.
        instance = new WaterPlanPreferences();
        // Each factory takes the default value first and the storage key second. The value is
        // saved under the key, not the field name, so renaming a field keeps stored data, while
        // changing a key string drops back to the default.
        reminderStartHour = instance.intPref(8, "start_hour", false);
        reminderStartMinute = instance.intPref(0, "start_minute", false);
        // With the start defaults above, the default reminder window runs from 8:00 to 23:00.
        reminderEndHour = instance.intPref(23, "end_hour", false);
        reminderEndMinute = instance.intPref(0, "end_minute", false);
        reminderInterval = instance.longPref(1800000L, "reminder_interval", false);
        // The noon window defaults to 12:00 to 14:00 but is off at first, because this flag
        // defaults to false.
        noonEnable = instance.booleanPref(false, "noon_enable", false);
        noonStartHour = instance.intPref(12, "noon_start_hour", false);
        noonStartMinute = instance.intPref(0, "noon_start_minute", false);
        noonEndHour = instance.intPref(14, "noon_end_hour", false);
        noonEndMinute = instance.intPref(0, "noon_end_minute", false);
        intervalEnable = instance.booleanPref(true, "interval_enable", false);
        fixedTime = instance.stringPref("", "fixed_time", false);
        // The default is all seven English day names joined by commas without spaces.
        weekDays = instance.stringPref("Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday", "week_days", false);
        smartSkipTime = instance.longPref(0L, "smart_skip_time", false);
        smartSkip = instance.longPref(600000L, "smart_skip", false);
        // The storage key "select_sound_effect" differs from the field name; existing stored data
        // is found under this key.
        soundEffect = instance.stringPref("water_drop1", "select_sound_effect", false);
        moduleEnable = instance.booleanPref(true, "module_enable", false);
        reminderMode = instance.intPref(2, "reminder_mode", false);
        // ReminderStrategy is held by a custom preference class. The anonymous TypeToken subclass
        // keeps the generic type available at runtime for Gson, and a fresh ReminderStrategy
        // serves as the default.
        ReminderStrategy value = new ReminderStrategy();
        Type type = new TypeToken<ReminderStrategy>() {}.getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
        reminderStrategy = new ReminderStrategyPreference<>(type, value);
    }

    public WaterPlanPreferences() {
        super();
    }

    /**
     * Every delegate in this class reads and writes the preference store named by prefName.
     */
    @Override
    public final String getKotprefName() {
        return prefName;
    }

    /**
     * Delegates return boxed values, so each getter casts to Number or Boolean and unboxes the
     * result.
     */
    public final int getReminderStartHour() {
        return ((Number) reminderStartHour.getValue(this, properties[0])).intValue();
    }

    public final int getReminderStartMinute() {
        return ((Number) reminderStartMinute.getValue(this, properties[1])).intValue();
    }

    public final int getReminderEndHour() {
        return ((Number) reminderEndHour.getValue(this, properties[2])).intValue();
    }

    public final int getReminderEndMinute() {
        return ((Number) reminderEndMinute.getValue(this, properties[3])).intValue();
    }

    public final long getReminderInterval() {
        return ((Number) reminderInterval.getValue(this, properties[4])).longValue();
    }

    /**
     * Boxes the long and writes it through index 4, the same entry getReminderInterval reads.
     */
    public final void setReminderInterval(long interval) {
        reminderInterval.setValue(this, properties[4], Long.valueOf(interval));
    }

    public final boolean getNoonEnable() {
        return ((Boolean) noonEnable.getValue(this, properties[5])).booleanValue();
    }

    public final boolean getIntervalEnable() {
        return ((Boolean) intervalEnable.getValue(this, properties[10])).booleanValue();
    }

    public final String getFixedTime() {
        return (String) fixedTime.getValue(this, properties[11]);
    }

    public final long getSmartSkipTime() {
        return ((Number) smartSkipTime.getValue(this, properties[13])).longValue();
    }

    public final String getSoundEffect() {
        return (String) soundEffect.getValue(this, properties[15]);
    }

    public final boolean getModuleEnable() {
        return ((Boolean) moduleEnable.getValue(this, properties[16])).booleanValue();
    }

    public final int getReminderMode() {
        return ((Number) reminderMode.getValue(this, properties[17])).intValue();
    }

    /**
     * Writes through index 17, the same entry getReminderMode reads.
     */
    public final void setReminderMode(int mode) {
        reminderMode.setValue(this, properties[17], Integer.valueOf(mode));
    }

    /**
     * Returns the value ReminderStrategyPreference yields for entry 18, cast to ReminderStrategy.
     */
    public final ReminderStrategy getReminderStrategy() {
        return (ReminderStrategy) reminderStrategy.getValue(this, properties[18]);
    }
}
