package model;

/**
 * One question of the FAQ: key names its text in the FAQ strings; title and content are filled from that
 * text when the FAQ is loaded.
 */
public final class FaqItem {
    public final int type;
    public final String key;
    public String title;
    public CharSequence content;
    /** A FaqContentView class that shows the answer instead of its text, or null. */
    public Class customViewClass;

    public FaqItem(String key) {
        this(0, key);
    }

    public FaqItem(int type, String key) {
        this.type = type;
        this.key = key;
    }
}
