package ads;

/** One ad of the waterfall: its adapter's name, its variant tag and what loads it (a TaskDispatcher). */
public final class AdData {
    public final String name;
    public final String tag;
    public final Object dispatcher;

    public AdData(String name, String tag, Object dispatcher) {
        this.name = name;
        this.tag = tag;
        this.dispatcher = dispatcher;
    }
}
