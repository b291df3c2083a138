package utils;

/** The FAQ tabs' typefaces, made once: bold for the selected tab, medium for the others. */
public final class FontCache {
    public static FontCache instance;

    public Object boldTypeface;
    public Object mediumTypeface;

    public FontCache(int unused) {
    }

    public static synchronized FontCache getInstance() {
        if (instance == null) {
            instance = new FontCache(0);
        }
        return instance;
    }
}
