/*
 * Kotpref preference for the reminder strategy, stored as JSON under the fixed key
 * "reminder_strategy". It falls back to the ReminderStrategy default given at construction.
 * Reading decodes with GsonHolder.GSON and substitutes the default whenever there is no stored
 * string or it decodes to null. Both write paths reject a null value before encoding.
 * setToPreference writes through its own editor with commit false. setToEditor leaves applying to
 * the caller.
 */
package app.kotpref;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.zaldadex.workout.waterplan.data.ReminderStrategy;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import com.chibatching.kotpref.SharedPrefExtensionsKt;

import com.chibatching.kotpref.pref.AbstractPref;

public final class ReminderStrategyPreference<T> extends AbstractPref<T> {
    public final boolean commit;
    public final T defaultValue;
    public final Type type;
    public final String key;

    public ReminderStrategyPreference(Type type, ReminderStrategy defaultValue) {
        super();
        commit = false;
        this.type = type;
        this.defaultValue = (T) defaultValue;
        // The key is a constant, so the key != null test in getFromPreference always passes.
        this.key = "reminder_strategy";
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final T getFromPreference(KProperty<?> property, SharedPreferences preference) {
        Intrinsics.checkNotNullParameter(property, "property");
        Object t = this.defaultValue;
        String key = this.key;
        // Only a null preferences object skips the read. The default is then returned.
        if (key != null && preference != null) {
            // When no string is stored, t keeps the default. For example, on a fresh install the
            // constructor's ReminderStrategy is returned.
            String json = preference.getString(key, null);
            if (json != null) {
                Gson gson = GsonHolder.GSON;
                if (gson == null) {
                    throw new IllegalStateException("Gson has not been set to Kotpref");
                }
                Object fromJson = gson.fromJson(json, this.type);
                // The stored string "null" decodes to null, so fromJson is replaced by the
                // default. If the default is also null, t stays null through the next check.
                if (fromJson == null) {
                    fromJson = t;
                }
                if (fromJson != null) {
                    t = fromJson;
                }
            }
        }
        return (T) t;
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public final void setToPreference(KProperty<?> property, T value, SharedPreferences preference) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Null values are refused here. As a result, the stored JSON never holds "null" written
        // through this path.
        Intrinsics.checkNotNullParameter(value, "value");
        Gson gson = GsonHolder.GSON;
        if (gson != null) {
            String json = gson.toJson(value);
            SharedPreferences.Editor editor = preference.edit().putString(key, json);
            Intrinsics.checkNotNullExpressionValue(editor, "preference.edit().putString(key, json)");
            // commit is always false, and execute receives that flag to pick commit or apply.
            SharedPrefExtensionsKt.execute(editor, commit);
        } else {
            throw new IllegalStateException("Gson has not been set to Kotpref");
        }
    }

    @Override
    public final void setToEditor(KProperty<?> property, T value, SharedPreferences.Editor editor) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        Gson gson = GsonHolder.GSON;
        if (gson != null) {
            // Only puts the string. Persisting depends on the caller applying or committing the
            // editor.
            editor.putString(key, gson.toJson(value));
            return;
        }
        throw new IllegalStateException("Gson has not been set to Kotpref");
    }
}
