package tts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The locales this device knows; LocalizedActivity reads the list before it applies
 * TtsManager's default locale.
 */
public final class LocaleUtils {
    public static final ArrayList<Locale> localeList = new ArrayList<>(Arrays.asList(Locale.getAvailableLocales()));

    private LocaleUtils() {
    }
}
