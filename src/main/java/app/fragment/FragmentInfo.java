package app.fragment;

/** A fragment that a TabSelector loads as one of a screen's root tabs. */
public interface FragmentInfo {
}
