package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Finds an added fragment of one class in a fragment manager. */
public final class FragmentLookup {
    private FragmentLookup() {
    }

    public static Fragment findFragment(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }
}
