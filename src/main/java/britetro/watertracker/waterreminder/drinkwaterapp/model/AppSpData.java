/*
 * Holds two settings backed by preferences, each wrapped as an SpInfo that pairs a value with an
 * update time. The constructor reads both from the shared UserPreferences store, using keys taken
 * from string resources. Each setter writes its value and its update time back to that store, then
 * replaces the in-memory field. When the preferences context is missing, no key can be built: the
 * constructor falls back to 0 for both value and time, and the setters only change the field.
 */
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

import com.chibatching.kotpref.KotprefModel;
import com.chibatching.kotpref.SharedPrefExtensionsKt;
import app.kotpref.GsonHolder;

@Keep
public final class AppSpData implements Serializable {
    /**
     * Loaded once in the constructor and changed only through setAcReachGoalTime, which also
     * persists it.
     */
    private SpInfo<Long> acReachGoalTime;
    /**
     * Loaded once in the constructor and changed only through setAcGoalKeeperNum, which also
     * persists it.
     */
    private SpInfo<Integer> acGoalKeeperNum;

    public AppSpData() {
        Number number;
        KotprefModel prefs = UserPreferences.INSTANCE;
        Object obj = null;
        // 0L is the default that getLong returns for a key that was never written. It also stays
        // the value when there is no context.
        number = 0L;
        Context context = prefs.getContext();
        String string = null;
        // Without a context there is no resource string and so no key, and every read below is
        // skipped.
        if (context != null) {
            string = context.getString(R.string.ac_reach_goal_time);
        }
        // number ends as the stored long, or 0 when the key has never been written.
        if (string != null && (number = prefs.getPreferences().getLong(string, number.longValue())) == null) {
            number = null;
        }
        // The second argument is the update time, which is 0 when there is no key.
        acReachGoalTime = new SpInfo<>((Long) number,
                string == null ? 0 : prefs.getPreferences().getLong(string + "", 0L));

        Integer defaultNum = 0;
        KotprefModel prefs2 = UserPreferences.INSTANCE;
        Context context2 = prefs2.getContext();
        String string2 = null;
        if (context2 != null) {
            string2 = context2.getString(R.string.ac_goal_keeper_num);
        }
        Integer num = null;
        // With no key the value falls back to the default 0.
        if (string2 == null) {
            num = defaultNum;
        } else {
            // Branches on the runtime type of the default. With an Integer default, the int branch
            // below is the one that reads the preference.
            if ((Object) defaultNum instanceof Long) {
                obj = prefs2.getPreferences().getLong(string2, defaultNum.longValue());
            } else if ((Object) defaultNum instanceof String) {
                String str = (String) (Object) defaultNum;
                obj = str;
                SharedPreferences preferences = prefs2.getPreferences();
                if (preferences != null) {
                    String stored = preferences.getString(string2, str);
                    if (stored != null) {
                        obj = stored;
                    }
                }
            } else {
                int intValue = defaultNum.intValue();
                SharedPreferences preferences = prefs2.getPreferences();
                // If the preferences object is missing the default is used. obj is therefore
                // always set here, and num gets the stored int or 0.
                if (preferences != null) {
                    obj = preferences.getInt(string2, intValue);
                } else {
                    obj = intValue;
                }
            }
            // Guards the cast, so a read that produced nothing leaves num null.
            if (obj != null) {
                num = (Integer) obj;
            }
        }
        acGoalKeeperNum = new SpInfo<>(num,
                string2 == null ? 0 : prefs2.getPreferences().getLong(string2 + "", 0L));
    }

    /**
     * Persists by the value's runtime type: Long, String, Integer, Boolean and Float each use
     * their matching put method, and anything else is stored as Gson JSON text. For example, a
     * value of 3 takes the Integer branch and calls putInt with 3. The update time is written
     * next, and the field is set last. If there is no context nothing is written, but the field
     * still changes.
     */
    public final void setAcGoalKeeperNum(SpInfo<Integer> value) {
        KotprefModel prefs = UserPreferences.INSTANCE;
        Context context = prefs.getContext();
        String name = null;
        if (context != null) {
            name = context.getString(R.string.ac_goal_keeper_num);
        }
        if (name != null) {
            Object value2 = value.getValue();
            if (value2 instanceof Long) {
                SharedPrefExtensionsKt.execute(prefs.getPreferences().edit().putLong(name, ((Number) value2).longValue()), false);
            } else if (value2 instanceof String) {
                SharedPrefExtensionsKt.execute(prefs.getPreferences().edit().putString(name, (String) value2), false);
            } else if (value2 instanceof Integer) {
                int intValue = ((Number) value2).intValue();
                SharedPreferences preferences = prefs.getPreferences();
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit().putInt(name, intValue);
                    if (editor != null) {
                        SharedPrefExtensionsKt.execute(editor, false);
                    }
                }
            } else if (value2 instanceof Boolean) {
                boolean booleanValue = ((Boolean) value2).booleanValue();
                SharedPreferences preferences = prefs.getPreferences();
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit().putBoolean(name, booleanValue);
                    if (editor != null) {
                        SharedPrefExtensionsKt.execute(editor, false);
                    }
                }
            } else if (value2 instanceof Float) {
                float floatValue = ((Number) value2).floatValue();
                SharedPreferences preferences = prefs.getPreferences();
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit().putFloat(name, floatValue);
                    if (editor != null) {
                        SharedPrefExtensionsKt.execute(editor, false);
                    }
                }
            } else {
                Gson gson = GsonHolder.GSON;
                if (gson == null) {
                    // Values of any other type need the shared Gson instance. Without it the call
                    // throws before the field is assigned, so the field keeps its old value.
                    throw new IllegalStateException(AppHelper.decodeString("", ""));
                }
                SharedPrefExtensionsKt.execute(prefs.getPreferences().edit().putString(name, gson.toJson(value2)), false);
            }
            // The update time is written in its own edit, after the value's edit.
            long updateTime = value.getUpdateTime();
            SharedPrefExtensionsKt.execute(prefs.getPreferences().edit().putLong(name + "", updateTime), false);
        }
        // Assigned even when no key existed, so the getter reflects the latest call even if
        // nothing was persisted.
        acGoalKeeperNum = value;
    }

    /**
     * Returns the value loaded in the constructor, or the one passed to the last setter call,
     * without rereading preferences.
     */
    public final SpInfo<Integer> getAcGoalKeeperNum() {
        return this.acGoalKeeperNum;
    }

    /**
     * Uses the same type dispatch and write order as setAcGoalKeeperNum, applied to a Long value.
     * A Long value takes the first branch and calls putLong.
     */
    public final void setAcReachGoalTime(SpInfo<Long> value) {
        KotprefModel prefs = UserPreferences.INSTANCE;
        Context context = prefs.getContext();
        String name = null;
        if (context != null) {
            name = context.getString(R.string.ac_reach_goal_time);
        }
        if (name != null) {
            Object value2 = value.getValue();
            if (value2 instanceof Long) {
                SharedPrefExtensionsKt.execute(prefs.getPreferences().edit().putLong(name, ((Number) value2).longValue()), false);
            } else if (value2 instanceof String) {
                SharedPrefExtensionsKt.execute(prefs.getPreferences().edit().putString(name, (String) value2), false);
            } else if (value2 instanceof Integer) {
                int intValue = ((Number) value2).intValue();
                SharedPreferences preferences = prefs.getPreferences();
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit().putInt(name, intValue);
                    if (editor != null) {
                        SharedPrefExtensionsKt.execute(editor, false);
                    }
                }
            } else if (value2 instanceof Boolean) {
                boolean booleanValue = ((Boolean) value2).booleanValue();
                SharedPreferences preferences = prefs.getPreferences();
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit().putBoolean(name, booleanValue);
                    if (editor != null) {
                        SharedPrefExtensionsKt.execute(editor, false);
                    }
                }
            } else if (value2 instanceof Float) {
                float floatValue = ((Number) value2).floatValue();
                SharedPreferences preferences = prefs.getPreferences();
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit().putFloat(name, floatValue);
                    if (editor != null) {
                        SharedPrefExtensionsKt.execute(editor, false);
                    }
                }
            } else {
                Gson gson = GsonHolder.GSON;
                if (gson == null) {
                    // Same failure as in the other setter: with no Gson instance the field is left
                    // unchanged.
                    throw new IllegalStateException(AppHelper.decodeString("", ""));
                }
                SharedPrefExtensionsKt.execute(prefs.getPreferences().edit().putString(name, gson.toJson(value2)), false);
            }
            long updateTime = value.getUpdateTime();
            SharedPrefExtensionsKt.execute(prefs.getPreferences().edit().putLong(name + "", updateTime), false);
        }
        // Set after both writes, and also reached without persisting anything when there is no
        // context.
        acReachGoalTime = value;
    }

    /**
     * Returns the value loaded in the constructor, or the one passed to the last setter call,
     * without rereading preferences.
     */
    public final SpInfo<Long> getAcReachGoalTime() {
        return this.acReachGoalTime;
    }
}
