package app.ui;

import android.view.View;

/** Finds a view by id in what its owner shows; null when it is not there. */
public interface ViewFinder {
    View find(Object owner, int id);
}
