package tts;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Turns the "voice_language" preference ("en", "en-US" or "en_US") into a Locale; an empty value
 * gives the language the app's resources are showing.
 */
public final class LocaleResolver {
    private LocaleResolver() {
    }

    public static Locale resolve(Context context, String language) {
        if (TextUtils.isEmpty(language)) {
            return context.getResources().getConfiguration().locale;
        }
        String[] parts = language.split("[-_]");
        return parts.length >= 2 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
}
