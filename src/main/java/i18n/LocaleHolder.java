package i18n;

import java.util.Locale;

/** The locale of the language the app shows; the app start sets it from the chosen language. */
public final class LocaleHolder {
    public static volatile Locale locale = Locale.getDefault();

    private LocaleHolder() {
    }
}
