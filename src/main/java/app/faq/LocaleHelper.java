/*
 * Derives a language code for choosing FAQ string files and decides whether the current language
 * reads right to left. A single lazily created instance is shared through the static field, so
 * every caller consults the same supportedLanguages map.
 */
package app.faq;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.HashMap;

public final class LocaleHelper {
    public static LocaleHelper instance = null;
    public final HashMap supportedLanguages;

    public LocaleHelper() {
        this.supportedLanguages = new HashMap();
    }

    public static boolean isRtlLanguage(Context context) {
        if (instance == null) {
            instance = new LocaleHelper();
        }
        String languageCode = instance.getLanguageCode(context);
        return languageCode.equals("ar") || languageCode.equals("iw") || languageCode.equals("fa") || languageCode.equals("ur");
    }

    public final String getLanguageCode(Context context) {
        String toUpperCase = context.getResources().getConfiguration().locale.getCountry().toUpperCase();
        int sdkInt = Build.VERSION.SDK_INT;
        Configuration configuration = context.getResources().getConfiguration();
        // From API 24 on, the language comes from the first entry of the locale list, while the country
        // always comes from the legacy locale field.
        String toLowerCase = (sdkInt >= 24 ? configuration.getLocales().get(0) : configuration.locale).getLanguage().toLowerCase();
        // Falls back to en unless the bare language is a key in supportedLanguages. A
        // language_COUNTRY key such as pt_BR takes precedence when present.
        String languageCode = this.supportedLanguages.containsKey(toLowerCase) ? toLowerCase : "en";
        if (this.supportedLanguages.containsKey(toLowerCase + "_" + toUpperCase)) {
            languageCode = toLowerCase + "_" + toUpperCase;
        }
        // Any zh locale outside country CN yields zh_TW whatever the map holds; zh with country HK
        // gives zh_TW.
        return toLowerCase.equals("zh") && !toUpperCase.equals("CN") ? "zh_TW" : languageCode;
    }
}
