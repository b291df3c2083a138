/*
 * post() may be called from any thread, while delivery runs on the main looper. The subscriber
 * list is guarded by this object's lock and copied before each delivery.
 */
package bus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands a posted object, on the main thread, to each registered subscriber's public one-argument
 * methods that take that object's class.
 */
public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    private final List<Object> subscribers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Object subscriber) {
        // Uses equals(), so registering the same object twice still delivers once.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        // Always queued, so even a post from the main thread is delivered after the current call
        // returns.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver(event);
            }
        });
    }

    private void deliver(Object event) {
        List<Object> targets;
        synchronized (this) {
            // Copied under the lock so handlers can register or unregister during delivery.
            targets = new ArrayList<>(subscribers);
        }
        for (Object target : targets) {
            for (Method method : target.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                // Only an exact class match counts, so a subclass event doesn't reach methods that
                // take its parent type. Object's own methods are skipped so a posted plain Object
                // doesn't call equals().
                if (types.length == 1 && types[0] == event.getClass() && method.getDeclaringClass() != Object.class) {
                    try {
                        method.invoke(target, event);
                    } catch (ReflectiveOperationException e) {
                        // Exceptions thrown by a handler arrive wrapped in
                        // InvocationTargetException; they are printed here and the remaining
                        // methods still run.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
