package app.context;

import threading.ThreadBoundHolder;

public final class ThreadLocalHolder {
    public static final ThreadBoundHolder holder = new ThreadBoundHolder(3);

    /**
     * Sets the shared holder's value for the calling thread only; null leaves the current value as
     * it is.
     */
    public static ThreadBoundHolder withValue(String v) {
        ThreadBoundHolder threadBoundHolder = holder;
        if (v != null) {
            ((ThreadLocal) threadBoundHolder.local).set(v);
        } else {
            threadBoundHolder.getClass();
        }
        return threadBoundHolder;
    }
}
