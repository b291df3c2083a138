package britetro.watertracker.waterreminder.drinkwaterapp.model;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.cylalor.kotpref.spinfo.SpInfo;

import app.helper.AppHelper;

import java.io.Serializable;

import app.dao.UserPreferences;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

import wh.c_2;
import wh.e_2;

@Keep
public final class AppSpData implements Serializable {
    private SpInfo<Long> acReachGoalTime;
    private SpInfo<Integer> acGoalKeeperNum;

    public AppSpData() {
        Number number;
        c_2 prefs = UserPreferences.INSTANCE;
        Object obj = null;
        number = 0L;
        Context context = prefs.f();
        String string = null;
        if (context != null) {
            string = context.getString(R.string.ac_reach_goal_time);
        }
        if (string != null && (number = prefs.i(string, number.longValue())) == null) {
            number = null;
        }
        acReachGoalTime = new SpInfo<>((Long) number,
                string == null ? 0 : prefs.i(string + "", 0L));

        Integer defaultNum = 0;
        c_2 prefs2 = UserPreferences.INSTANCE;
        Context context2 = prefs2.f();
        String string2 = null;
        if (context2 != null) {
            string2 = context2.getString(R.string.ac_goal_keeper_num);
        }
        Integer num = null;
        if (string2 == null) {
            num = defaultNum;
        } else {
            if ((Object) defaultNum instanceof Long) {
                obj = prefs2.i(string2, defaultNum.longValue());
            } else if ((Object) defaultNum instanceof String) {
                String str = (String) (Object) defaultNum;
                obj = str;
                e_2 preferences = prefs2.h();
                if (preferences != null) {
                    String stored = preferences.getString(string2, str);
                    if (stored != null) {
                        obj = stored;
                    }
                }
            } else {
                int intValue = defaultNum.intValue();
                e_2 preferences = prefs2.h();
                if (preferences != null) {
                    obj = preferences.getInt(string2, intValue);
                } else {
                    obj = intValue;
                }
            }
            if (obj != null) {
                num = (Integer) obj;
            }
        }
        acGoalKeeperNum = new SpInfo<>(num,
                string2 == null ? 0 : prefs2.i(string2 + "", 0L));
    }

    public final void setAcGoalKeeperNum(SpInfo<Integer> value) {
        c_2 prefs = UserPreferences.INSTANCE;
        Context context = prefs.f();
        String name = null;
        if (context != null) {
            name = context.getString(R.string.ac_goal_keeper_num);
        }
        if (name != null) {
            Object value2 = value.getValue();
            if (value2 instanceof Long) {
                prefs.n(name, ((Number) value2).longValue());
            } else if (value2 instanceof String) {
                prefs.o(name, (String) value2, false);
            } else if (value2 instanceof Integer) {
                int intValue = ((Number) value2).intValue();
                e_2 preferences = prefs.h();
                if (preferences != null) {
                    SharedPreferences.Editor editor = ((e_2.a_2) preferences.edit()).putInt(name, intValue);
                    if (editor != null) {
                        gg.b_2.p(editor, false);
                    }
                }
            } else if (value2 instanceof Boolean) {
                boolean booleanValue = ((Boolean) value2).booleanValue();
                e_2 preferences = prefs.h();
                if (preferences != null) {
                    SharedPreferences.Editor editor = ((e_2.a_2) preferences.edit()).putBoolean(name, booleanValue);
                    if (editor != null) {
                        gg.b_2.p(editor, false);
                    }
                }
            } else if (value2 instanceof Float) {
                float floatValue = ((Number) value2).floatValue();
                e_2 preferences = prefs.h();
                if (preferences != null) {
                    SharedPreferences.Editor editor = ((e_2.a_2) preferences.edit()).putFloat(name, floatValue);
                    if (editor != null) {
                        gg.b_2.p(editor, false);
                    }
                }
            } else {
                Gson gson = xh.c_2.a;
                if (gson == null) {
                    throw new IllegalStateException(AppHelper.decodeString("", ""));
                }
                prefs.o(name, gson.toJson(value2), false);
            }
            long updateTime = value.getUpdateTime();
            prefs.n(name + "", updateTime);
        }
        acGoalKeeperNum = value;
    }

    public final SpInfo<Integer> getAcGoalKeeperNum() {
        return this.acGoalKeeperNum;
    }

    public final void setAcReachGoalTime(SpInfo<Long> value) {
        c_2 prefs = UserPreferences.INSTANCE;
        Context context = prefs.f();
        String name = null;
        if (context != null) {
            name = context.getString(R.string.ac_reach_goal_time);
        }
        if (name != null) {
            Object value2 = value.getValue();
            if (value2 instanceof Long) {
                prefs.n(name, ((Number) value2).longValue());
            } else if (value2 instanceof String) {
                prefs.o(name, (String) value2, false);
            } else if (value2 instanceof Integer) {
                int intValue = ((Number) value2).intValue();
                e_2 preferences = prefs.h();
                if (preferences != null) {
                    SharedPreferences.Editor editor = ((e_2.a_2) preferences.edit()).putInt(name, intValue);
                    if (editor != null) {
                        gg.b_2.p(editor, false);
                    }
                }
            } else if (value2 instanceof Boolean) {
                boolean booleanValue = ((Boolean) value2).booleanValue();
                e_2 preferences = prefs.h();
                if (preferences != null) {
                    SharedPreferences.Editor editor = ((e_2.a_2) preferences.edit()).putBoolean(name, booleanValue);
                    if (editor != null) {
                        gg.b_2.p(editor, false);
                    }
                }
            } else if (value2 instanceof Float) {
                float floatValue = ((Number) value2).floatValue();
                e_2 preferences = prefs.h();
                if (preferences != null) {
                    SharedPreferences.Editor editor = ((e_2.a_2) preferences.edit()).putFloat(name, floatValue);
                    if (editor != null) {
                        gg.b_2.p(editor, false);
                    }
                }
            } else {
                Gson gson = xh.c_2.a;
                if (gson == null) {
                    throw new IllegalStateException(AppHelper.decodeString("", ""));
                }
                prefs.o(name, gson.toJson(value2), false);
            }
            long updateTime = value.getUpdateTime();
            prefs.n(name + "", updateTime);
        }
        acReachGoalTime = value;
    }

    public final SpInfo<Long> getAcReachGoalTime() {
        return this.acReachGoalTime;
    }
}
