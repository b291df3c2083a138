/*
 * Packages one tracking event with a context so that its dispatch can run later as a Runnable. The
 * extra parameters are always null.
 */
package renbezo.view;

import android.content.Context;

import java.util.Map;

public final class EventSendTask implements Runnable {
    public final EventSender sender;
    public final AnalyticsEvent event;
    public final Map params;
    public final Context context;

    @Override
    public final void run() {
        // The dispatch passes the stored params, which are always null here, and a null third
        // argument.
        EventSender.dispatch(event, params, null, context);
    }
    public EventSendTask(TrackingEvent event, Context context) {
        this.sender = EventSender.instance;
        this.event = event;
        this.params = null;
        this.context = context;
    }
}
