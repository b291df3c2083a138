/*
 * Looks views up by id in an activity; the owner passed in must be an Activity, or the cast
 * throws.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

/** Finds views in an activity's content. */
public final class ActivityViewFinder implements ViewFinder {
    public static final ActivityViewFinder INSTANCE = new ActivityViewFinder();

    @Override
    public View find(Object owner, int id) {
        return ((Activity) owner).findViewById(id);
    }
}
