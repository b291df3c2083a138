package app.kotpref;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.zaldadex.workout.waterplan.data.ReminderStrategy;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import mj.i_2;

import qj.g_2;

import tts.AppLinks;

import wh.e_2;

/**
 * Same JSON storage as GsonPreference, but with a fixed key and a reminder strategy default.
 */
public final class ReminderStrategyPreference<T> extends yh.a_2<T> {
    public final boolean commit;
    public final T defaultValue;
    public final Type type;
    public final String key;

    public ReminderStrategyPreference(Type type, ReminderStrategy defaultValue) {
        super(false);
        commit = false;
        this.type = type;
        // Returned whenever nothing is stored or the stored JSON decodes to null.
        this.defaultValue = (T) defaultValue;
        this.key = "reminder_strategy";
    }

    @Override
    public final String b() {
        return this.key;
    }

    @Override
    public final Object a(g_2 property, e_2 preference) {
        i_2.g(property, "property");
        Object t = this.defaultValue;
        String key = this.key;
        if (key != null && preference != null) {
            String json = preference.getString(key, null);
            // A missing string skips decoding entirely. Malformed JSON makes Gson throw instead of
            // falling back to the default.
            if (json != null) {
                Gson gson = GsonHolder.GSON;
                if (gson == null) {
                    throw new IllegalStateException("Gson has not been set to Kotpref");
                }
                Object fromJson = gson.fromJson(json, this.type);
                if (fromJson == null) {
                    fromJson = t;
                }
                if (fromJson != null) {
                    t = fromJson;
                }
            }
        }
        return t;
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public final void e(g_2 property, Object value, e_2 preference) {
        i_2.g(property, "property");
        i_2.g(value, "value");
        Gson gson = GsonHolder.GSON;
        if (gson != null) {
            String json = gson.toJson(value);
            // Saves immediately through its own editor; use d to batch this write with others.
            SharedPreferences.Editor editor = ((e_2.a_2) preference.edit()).putString(key, json);
            i_2.b(editor, "preference.edit().putString(key, json)");
            AppLinks.applyOrCommit(editor, commit);
        } else {
            throw new IllegalStateException("Gson has not been set to Kotpref");
        }
    }

    /**
     * Stages the value on a shared editor; the caller applies or commits it.
     */
    @Override
    public final void d(g_2 property, Object value, e_2.a_2 editor) {
        i_2.g(property, "property");
        i_2.g(value, "value");
        Gson gson = GsonHolder.GSON;
        if (gson != null) {
            editor.putString(key, gson.toJson(value));
            return;
        }
        throw new IllegalStateException("Gson has not been set to Kotpref");
    }
}
