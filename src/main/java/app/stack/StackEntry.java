/*
 * One node of the fragment tree that StackView shows: a display title and its child entries, where
 * null children marks a leaf.
 */
package app.stack;

import java.util.ArrayList;
import java.util.List;

public final class StackEntry {
    public final CharSequence title;
    public final List<StackEntry> children;

    public StackEntry(String title, ArrayList<StackEntry> children) {
        this.title = title;
        this.children = children;
    }
}
