/*
 * Holds the configuration for an FAQ screen: a title, the section list, a FaqText whose text fills
 * %s placeholders in answers, a string resource id in sectionId, an rtl flag, language codes and a
 * callback. The constructor stores each argument as given and keeps the passed section list itself
 * rather than a copy. The nested Builder only accumulates sections and default settings.
 */
package app.faq;

import model.FaqItem;
import model.FaqSection;

import java.util.ArrayList;
import java.util.List;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

public final class FaqContent {
    public final boolean rtl;
    public int sectionId = 0;
    public final FaqCallback listener;
    public final List<FaqSection> items;
    public final FaqText text;
    public final String title;
    public final String[] languages;

    public static final class Builder {
        public FaqCallback listener;
        public boolean rtl;
        public int filterType;
        public final FaqText options;
        public final ArrayList sections;
        public String title;

        public Builder() {
            this.sections = new ArrayList<>();
            this.title = "";
            this.options = new FaqText();
            this.filterType = 0;
            // The loader reads an rtl flag from CommonUtils.faqConfig: true makes it take strings
            // from the native decoder rather than a _strings.xml asset.
            this.rtl = true;
        }

        public final void addItem(String key, String subtitle, ArrayList<FaqItem> items) {
            this.sections.add(new FaqSection(R.mipmap.water2_icon, key, subtitle, key, items));
        }
    }

    public interface FaqCallback {}

    public FaqContent(int sectionId, String title, ArrayList<FaqSection> items, FaqCallback faqCallback, boolean rtl, String[] languages, FaqText faqText) {
        this.rtl = rtl;
        this.title = title;
        this.sectionId = sectionId;
        this.items = items;
        this.listener = faqCallback;
        this.text = faqText;
        this.languages = languages;
    }
}
