/*
 * Keeps the daily-card settings in a Kotpref preference file named "daily_sp", reached through the
 * single static instance. The static block creates that instance first, because the key string for
 * the Gson preference is read through the instance's context. It then builds the Gson-backed
 * preference for DailyCardConfig and registers a boolean preference with default false.
 * getDailyCardConfig reads the stored object through that preference.
 */
package com.zaldadex.daily.data;

import com.zaldadex.daily.model.DailyCardConfig;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

import com.chibatching.kotpref.KotprefModel;

import app.kotpref.GsonPreference;

public final class DailySp extends KotprefModel implements Serializable {
    public static final GsonPreference<DailyCardConfig> dailyCardConfigPref;
    // Delegated preference properties, in declaration order
    public static final KProperty[] delegatedProperties = {new MutablePropertyReference1Impl(DailySp.class, "dailyCardConfig", "getDailyCardConfig()Lcom/zaldadex/daily/model/DailyCardConfig;", 0), new MutablePropertyReference1Impl(DailySp.class, "hasUnlockWeight", "getHasUnlockWeight()Z", 0)};
    public static final DailySp instance;

    public DailySp() {
        super();
    }

    @Override
    public final String getKotprefName() {
        return "daily_sp";
    }

    public final DailyCardConfig getDailyCardConfig() {
        // Index 0 is the dailyCardConfig reference, so this index must follow the order of
        // delegatedProperties.
        return (DailyCardConfig) dailyCardConfigPref.getValue(this, delegatedProperties[0]);
    }

    static {
        instance = new DailySp();
        // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson can turn the
        // stored JSON back into a DailyCardConfig.
        Type type = new TypeToken<DailyCardConfig>() {
        }.getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
        dailyCardConfigPref = new GsonPreference<>(type, instance.getContext().getString(R.string.key_daily_card_config));
        instance.booleanPref(false, R.string.key_has_unlock_weight, true);
    }
}
