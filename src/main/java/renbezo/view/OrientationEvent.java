/*
 * Event that passes "orientation" and the given name to the base event and keeps one extra string
 * value.
 */
package renbezo.view;

public final class OrientationEvent extends AnalyticsEvent {
    public final String value;

    public OrientationEvent(String name, String value) {
        super("orientation", name);
        this.value = value;
    }
}
