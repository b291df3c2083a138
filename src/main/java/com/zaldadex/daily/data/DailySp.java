package com.zaldadex.daily.data;

import com.zaldadex.daily.model.DailyCardConfig;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

import mj.Intrinsics;
import mj.MutablePropertyReference1Impl;
import mj.Reflection;

import qj.KProperty;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

import wh.c_2;

import app.kotpref.a_2;

/**
 * Preference store saved under the name "daily_sp"; INSTANCE is the one shared object, and the
 * delegate below reads its key through it.
 */
public final class DailySp extends c_2 implements Serializable {
    public static final a_2 dailyCardConfigDelegate;
    // Delegated preference properties, in declaration order
    public static final KProperty[] properties = {new MutablePropertyReference1Impl(Reflection.a(DailySp.class), "dailyCardConfig", "getDailyCardConfig()Lcom/zaldadex/daily/model/DailyCardConfig;"), new MutablePropertyReference1Impl(Reflection.a(DailySp.class), "hasUnlockWeight", "getHasUnlockWeight()Z")};
    public static final DailySp INSTANCE;

    public DailySp() {
        super(0);
    }

    @Override
    public final String g() {
        return "daily_sp";
    }

    /**
     * properties[0] must stay the dailyCardConfig entry; reordering that array hands the delegate
     * a different property.
     */
    public final DailyCardConfig getDailyCardConfig() {
        return (DailyCardConfig) dailyCardConfigDelegate.c(this, properties[0]);
    }

    static {
        INSTANCE = new DailySp();
        // TypeToken keeps the full generic type so the stored value reads back as DailyCardConfig.
        Type type = new TypeToken<DailyCardConfig>() {
        }.getType();
        Intrinsics.b(type, "object : TypeToken<T>() {}.type");
        // Created after INSTANCE because the key string is read through INSTANCE.
        dailyCardConfigDelegate = new a_2<>(type, INSTANCE.f().getString(R.string.key_daily_card_config));
        c_2.b(INSTANCE, false, R.string.key_has_unlock_weight, true, true, 1);
    }
}
