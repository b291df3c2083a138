/*
 * Maps a language index to a Locale and holds the shared list of offered locales. Some indices use
 * built-in Locale constants and others use decoded language codes.
 */
package app.support;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Locale;

import app.helper.AppHelper;

@SuppressLint("ApplySharedPref")
public final class LocaleUtils {
    /**
     * Index 0 maps to Locale.ENGLISH in forIndex.
     */
    public static final int defaultLanguage = 0;
    /** The languages the app offers, filled when the app starts. */
    public static final ArrayList<Locale> localeList = new ArrayList<>();

    public static final class LocaleFactory {

        /**
         * Indices 0 through 15 each pick a locale. Any other index, such as -1 or 16, returns
         * Locale.getDefault() as read at call time.
         */
        public static Locale forIndex(int bucketId) {
            Locale currentLocale = Locale.getDefault();

            switch (bucketId) {
                case 0 -> {
                    currentLocale = Locale.ENGLISH;
                }
                case 1 -> {
                    // Each decoded case decodes and builds a new Locale on every call.
                    currentLocale = new Locale(AppHelper.decodeString("", ""));
                }
                case 2 -> {
                    // Returns at once, unlike the other cases, which all reach the same final
                    // return with the same effect.
                    return Locale.GERMANY;
                }
                case 3 -> {

                    currentLocale = new Locale(AppHelper.decodeString("", ""));
                }
                case 4 -> {
                    currentLocale = Locale.FRENCH;
                }
                // Built from two decoded parts, a language and a country, unlike the other decoded
                // cases, which use one part.
                case 5 -> currentLocale = new Locale(
                        AppHelper.decodeString("", ""),
                        AppHelper.decodeString("", "")
                );

                case 6 -> {
                    currentLocale = Locale.ITALY;
                }

                case 7 -> {
                    currentLocale = new Locale(
                            AppHelper.decodeString("", "")
                    );
                }

                // Case 9 is listed before case 8; switch order does not change which branch an
                // index takes.
                case 9 -> {
                    currentLocale = new Locale(
                            AppHelper.decodeString("", "")
                    );
                }

                case 8 -> {
                    currentLocale = Locale.KOREA;

                }


                case 10 -> {
                    currentLocale = new Locale(
                            AppHelper.decodeString("", "")
                    );
                }

                case 11 -> {
                    currentLocale = new Locale(
                            AppHelper.decodeString("", "")
                    );
                }

                case 12 -> {
                    currentLocale = new Locale(
                            AppHelper.decodeString("", "")
                    );
                }

                case 13 -> {
                    currentLocale = new Locale(
                            AppHelper.decodeString("", "")
                    );
                }

                case 14 -> {
                    currentLocale = Locale.SIMPLIFIED_CHINESE;
                }

                case 15 -> {
                    currentLocale = Locale.TAIWAN;

                }

                default -> {
                }
            }

            return currentLocale;

        }
    }



    static {
        // Decodes sixteen strings during class initialization and discards every result. forIndex
        // does not use them and decodes again on each call.
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
    }
}
