/*
 * Kotpref preference that stores a value of the given reflective Type as a JSON string under a
 * caller-supplied key. getFromPreference decodes the stored string with GsonHolder.GSON.
 * setToPreference encodes the value, puts it in a fresh editor and hands it to execute.
 * setToEditor only adds the string to an editor the caller already holds. Both defaultValue and
 * commit are fixed (null and false) by the sole constructor.
 */
package app.kotpref;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import com.chibatching.kotpref.SharedPrefExtensionsKt;

import com.chibatching.kotpref.pref.AbstractPref;

public final class GsonPreference<T> extends AbstractPref<T> {
    public final boolean commit;
    public final T defaultValue;
    public final Type type;
    public final String key;

    public GsonPreference(Type type, String key) {
        super();
        commit = false;
        this.type = type;
        this.defaultValue = null;
        this.key = key;
    }

    @Override
    public final String getKey() {
        return this.key;
    }

    @Override
    public final T getFromPreference(KProperty<?> property, SharedPreferences preference) {
        Intrinsics.checkNotNullParameter(property, "property");
        T t = this.defaultValue;
        String key = this.key;
        // With a null key or null preferences nothing is read, and defaultValue (null) is
        // returned.
        if (key != null && preference != null) {
            Object value = null;
            // A missing entry leaves json and value null, so the result is null.
            String json = preference.getString(key, null);
            if (json != null) {
                Gson gson = GsonHolder.GSON;
                if (gson == null) {
                    throw new IllegalStateException("Gson has not been set to Kotpref");
                }
                Object fromJson = gson.fromJson(json, type);
                // Gson returns null for empty input or the literal "null". In that case the result
                // falls back to defaultValue, which here is also null.
                value = fromJson != null ? fromJson : t;
            }
            return (T) value;
        }
        return t;
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public final void setToPreference(KProperty<?> property, T value, SharedPreferences preference) {
        Intrinsics.checkNotNullParameter(property, "property");
        Gson gson = GsonHolder.GSON;
        if (gson != null) {
            // A null value serializes to the string "null". A later getFromPreference then decodes
            // it back to null.
            String json = gson.toJson(value);
            SharedPreferences.Editor editor = preference.edit();
            editor = editor.putString(key, json);
            Intrinsics.checkNotNullExpressionValue(editor, "preference.edit().putString(key, json)");
            // commit is false here and is forwarded to execute, which chooses between committing
            // and applying the edit.
            SharedPrefExtensionsKt.execute(editor, commit);
            return;
        }
        throw new IllegalStateException("Gson has not been set to Kotpref");
    }

    @Override
    public final void setToEditor(KProperty<?> property, T value, SharedPreferences.Editor editor) {
        Intrinsics.checkNotNullParameter(property, "property");
        Gson gson = GsonHolder.GSON;
        if (gson != null) {
            String json = gson.toJson(value);
            // The caller owns this editor and must apply or commit it. Nothing is written until
            // then.
            editor.putString(key, json);
        } else {
            throw new IllegalStateException("Gson has not been set to Kotpref");
        }
    }
}
