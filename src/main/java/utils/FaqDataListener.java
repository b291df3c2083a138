package utils;

import java.util.ArrayList;

/** Receives the FAQ sections once they are loaded. */
public interface FaqDataListener {
    void onDataLoaded(ArrayList sectionList);
}
