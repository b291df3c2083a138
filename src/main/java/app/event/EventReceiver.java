package app.event;

/** A screen that takes the events it lists, as they are posted. */
public interface EventReceiver {
    void onEvent(String event, Object... args);

    String[] listEvents();
}
