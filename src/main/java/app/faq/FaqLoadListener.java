package app.faq;

import java.util.ArrayList;

/**
 * Receives the loaded FAQ sections (model.FaqSection) from FaqLoader's background thread.
 */
public interface FaqLoadListener {
    void onDataLoaded(ArrayList sectionList);
}
