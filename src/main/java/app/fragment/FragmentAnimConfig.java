package app.fragment;

import androidx.fragment.app.Fragment;

/** What a fragment uses to change its children: the fragment itself and its TabSelector. */
public final class FragmentAnimConfig {
    public final Fragment fragment;
    public final TabSelector tabSelector = new TabSelector();

    public FragmentAnimConfig(Fragment fragment) {
        this.fragment = fragment;
    }
}
