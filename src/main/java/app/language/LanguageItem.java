package app.language;

import java.util.Locale;

/** One row of the language screen: a language the app can show, under its own name. */
public final class LanguageItem {
    public final String name;
    public final Locale locale;

    public LanguageItem(String name, Locale locale) {
        this.name = name;
        this.locale = locale;
    }
}
