/*
 * Keeps a single instance with a list of EventObservers guarded by the instance's lock. post
 * copies that list and delivers the event on the main thread, and drops any observer whose deliver
 * returns false. The static logEvent family writes to Logcat, except the Context overload, which
 * forwards to AnalyticsLogger. A few dp, px and sp conversions sit alongside.
 */
package analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsLogger;
import app.event.EventObserver;

/** Logs the app's analytics events, and posts in-app events to the registered screens. */
public final class Analytics {
    private static final String TAG = "Analytics";
    /**
     * Created eagerly, so getInstance needs no locking.
     */
    private static final Analytics INSTANCE = new Analytics();

    /**
     * Read and changed only while holding this instance's lock.
     */
    private final List<EventObserver> observers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /**
     * Registering the same observer twice has no effect.
     */
    public synchronized void register(EventObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unregister(EventObserver observer) {
        observers.remove(observer);
    }

    /** Posts an event to the registered screens on the main thread. */
    public void post(final String event, final Object... args) {
        // Takes a copy under the lock so that register or unregister calls, even from inside
        // deliver, cannot change the list during delivery. Observers registered after this point
        // miss the event.
        final List<EventObserver> targets;
        synchronized (this) {
            targets = new ArrayList<>(observers);
        }
        // The event is always queued on the main looper, so it arrives later even when post is
        // called from the main thread.
        mainHandler.post(() -> {
            for (EventObserver observer : targets) {
                // Returning false from deliver removes the observer; later posts skip it.
                if (!observer.deliver(event, args)) {
                    unregister(observer);
                }
            }
        });
    }

    /** Logs an event with its value through the app's analytics logger. */
    public static void logEvent(Context context, String name, String value) {
        AnalyticsLogger.logEvent(context, name, value);
    }

    public static void logEvent(String name) {
        Log.d(TAG, name);
    }

    public static void logEvent(String name, Object value) {
        Log.d(TAG, name + " " + value);
    }

    public void track(String name) {
        logEvent(name);
    }

    public static void trackEvent(String name) {
        logEvent(name);
    }

    public static void trackEvent(String name, Object value) {
        logEvent(name, value);
    }

    /** A drink as the events name it. */
    public static String describeDrink(britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks drinks) {
        return drinks.getName();
    }

    public static void logAction(String name) {
        logEvent(name);
    }

    public static void logEventWithParams(String name, Object value) {
        logEvent(name, value);
    }

    public static void logEventWithValue(String name, Object value) {
        logEvent(name, value);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values. For
        // example, 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float pxToSp(Context context, float px) {
        // Divides by scaledDensity, which includes the user's font scale.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /** The name an achievement is logged under. */
    public static String achievementName(britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement achievement) {
        return achievement.getName();
    }

    public static float pxToSp(Context context, int px) {
        return pxToSp(context, (float) px);
    }

    /** A screen that was shown. */
    public static void reportPageImp(String page) {
        logEvent(page);
    }

    public static void reportEvent(String name, String value) {
        logEvent(name, value);
    }
}
