package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Finds views in a fragment's view, once it has one. */
public final class FragmentViewFinder implements ViewFinder {
    public static final FragmentViewFinder INSTANCE = new FragmentViewFinder();

    @Override
    public View find(Object owner, int id) {
        View view = ((Fragment) owner).getView();
        return view != null ? view.findViewById(id) : null;
    }
}
