package model;

/**
 * One question: key names its string; title and body are filled in when the FAQ loads.
 * customViewClass, when set, supplies the answer as a view (a FaqContentView with an Activity
 * constructor).
 */
public final class FaqItem {
    public final int type;
    public final String key;
    public String title;
    public CharSequence body;
    public Class customViewClass;

    public FaqItem(String key) {
        this(0, key);
    }

    public FaqItem(int type, String key) {
        this.type = type;
        this.key = key;
    }
}
