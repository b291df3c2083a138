package app.event;

import java.lang.ref.WeakReference;

/** Hands posted events to a receiver, holding it weakly so that a closed screen is not kept. */
public final class EventObserver {
    private final WeakReference<EventReceiver> receiver;

    public EventObserver(EventReceiver receiver) {
        this.receiver = new WeakReference<>(receiver);
    }

    /** Gives the event to the receiver if it lists it; false once the receiver is gone. */
    public boolean deliver(String event, Object... args) {
        EventReceiver target = receiver.get();
        if (target == null) {
            return false;
        }
        for (String name : target.listEvents()) {
            if (name.equals(event)) {
                target.onEvent(event, args);
                break;
            }
        }
        return true;
    }
}
