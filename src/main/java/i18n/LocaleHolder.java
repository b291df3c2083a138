package i18n;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.language.LanguageItem;
import app.support.LocaleUtils;

/** The locale of the language the app shows; the app start sets it from the chosen language. */
public final class LocaleHolder {
    public static volatile Locale locale = Locale.getDefault();

    /** The languages the language screen offers, in the order of the app's locale list, each under its own name. */
    public static final List<LanguageItem> languages = new ArrayList<>();

    static {
        for (Locale each : LocaleUtils.localeList) {
            languages.add(new LanguageItem(each.getDisplayName(each), each));
        }
    }

    private LocaleHolder() {
    }
}
