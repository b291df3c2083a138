package admodel;

/** One step of the waterfall: the adapter class to load (name), its rule tag and its ad unit settings. */
public final class AdData {
    public final String name;
    public final String tag;
    public final AdConfig params;

    public AdData(String name, String tag, AdConfig params) {
        this.name = name;
        this.tag = tag;
        this.params = params;
    }

    @Override
    public String toString() {
        return name + "#" + tag;
    }
}
