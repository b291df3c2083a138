package model;

import java.util.ArrayList;

/**
 * One section of the FAQ (one tab of the FAQ screen): key and subtitleKey name its texts in the FAQ
 * strings, title holds the text once loaded, items its questions.
 */
public final class FaqSection {
    public final int id;
    public final String title;
    public final String subtitleKey;
    public final String key;
    public final ArrayList<FaqItem> items;

    public FaqSection(int id, String title, String subtitleKey, String key, ArrayList<FaqItem> items) {
        this.id = id;
        this.title = title;
        this.subtitleKey = subtitleKey;
        this.key = key;
        this.items = items;
    }
}
