package tts;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.AppContextHolder;

/**
 * The text-to-speech settings: the chosen engine, the flags TtsManager keeps ("tts_can_use",
 * "show_no_tts_tip", ...) and the voice check's result. Null until the app has a context.
 */
public final class TtsPreferences {
    public static final TtsPreferences instance = new TtsPreferences();

    private TtsPreferences() {
    }

    public final SharedPreferences getPreferences() {
        Context context = AppContextHolder.context;
        return context == null ? null : context.getSharedPreferences("tts_settings", Context.MODE_PRIVATE);
    }

    public final void putBoolean(SharedPreferences preferences, String key, boolean value) {
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public final void putString(String key, SharedPreferences preferences, String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    /** The package of the engine to speak with; "" until one is chosen. */
    public final String getEnginePackage() {
        SharedPreferences preferences = getPreferences();
        return preferences == null ? "" : preferences.getString("engine_name", "");
    }

    public final void setEngineName(String name) {
        putString("engine_name", getPreferences(), name);
    }

    public final void setEngineLabel(String label) {
        putString("engine_label", getPreferences(), label);
    }
}
