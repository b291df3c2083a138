package model;

import java.util.List;

/**
 * One FAQ section. As configured, key and subtitleKey name the strings to look up; once loaded
 * they hold the resolved title and tab label. sectionKey stays the original key and anchors the
 * section.
 */
public final class FaqSection {
    public final int id;
    public final String key;
    public final String subtitleKey;
    public final String sectionKey;
    public final List<FaqItem> items;

    public FaqSection(int id, String key, String subtitleKey, String sectionKey, List<FaqItem> items) {
        this.id = id;
        this.key = key;
        this.subtitleKey = subtitleKey;
        this.sectionKey = sectionKey;
        this.items = items;
    }
}
