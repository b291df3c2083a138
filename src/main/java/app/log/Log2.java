/*
 * Minimal logging registry: trees is a volatile array of targets, initially empty, and
 * forestLogger is the one broadcaster that forwards to them. tag() stores a prefix in each current
 * target's thread-local tag and returns forestLogger, so the call that follows runs with that tag
 * on the calling thread.
 */
package app.log;

import java.util.ArrayList;

public final class Log2 {
    public static volatile LogTarget[] trees;
    public static final BroadcastTree forestLogger;

    static {
        LogTarget[] empty = new LogTarget[0];
        new ArrayList<>();
        trees = empty;
        forestLogger = new BroadcastTree();
    }

    public static BroadcastTree tag(final String prefix) {
        for (final LogTarget tree : trees) {
            // The tag is per thread. Calls from other threads do not see it, and nothing in these
            // classes clears it afterwards.
            tree.tag.set(prefix);
        }
        return forestLogger;
    }


    public static abstract class LogTarget {
        /**
         * Each target keeps its own per-thread tag, which Log2.tag writes.
         */
        public final ThreadLocal<String> tag = new ThreadLocal<>();

        public abstract void verbose(String format, Object... args);

        public abstract void info(String format, Object... args);

        public abstract void error(Throwable throwable);

        public abstract void debug(String format, Object... args);
    }

}
