package app.me;

import androidx.fragment.app.Fragment;

/** Counts quick taps on the version row of the Me tab. */
public final class VersionTapper {
    public final Fragment fragment;
    public long lastClickTime;
    public int count;

    public VersionTapper(Fragment fragment) {
        this.fragment = fragment;
    }
}
