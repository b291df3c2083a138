package app.ui;

/** Looks up the view with one id through a finder; the view may be missing (null). */
public final class LazyInitializer {
    public final int id;
    public final ViewFinder finder;

    public LazyInitializer(int id, ViewFinder finder) {
        this.id = id;
        this.finder = finder;
    }

    public Object find(Object owner) {
        return finder.find(owner, id);
    }
}
