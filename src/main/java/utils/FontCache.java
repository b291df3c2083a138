package utils;

import android.graphics.Typeface;

/**
 * The FAQ tabs' typefaces, made once.
 */
public final class FontCache {
    public static FontCache instance;
    public Typeface boldTypeface;
    public Typeface mediumTypeface;

    public FontCache(int unused) {
    }

    public static synchronized FontCache getInstance() {
        if (instance == null) {
            instance = new FontCache(0);
        }
        return instance;
    }
}
