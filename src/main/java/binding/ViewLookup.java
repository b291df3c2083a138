/*
 * Shared, stateless ViewFinder that treats the owner as a View and searches its hierarchy for the
 * id.
 */
package binding;

import android.view.View;

import app.ui.ViewFinder;

/** Finds views among a view's children. */
public final class ViewLookup implements ViewFinder {
    public static final ViewLookup INSTANCE = new ViewLookup();

    @Override
    public View find(Object owner, int id) {
        return ((View) owner).findViewById(id);
    }
}
