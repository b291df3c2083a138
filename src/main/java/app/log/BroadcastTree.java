/*
 * Fan-out logger: each call is forwarded, with the same arguments, to every target in Log2.trees.
 * The volatile array is read afresh on each call, so a newly assigned array takes effect on the
 * next log call. With the initial empty array every call does nothing. Placing this instance in
 * Log2.trees would make each call reach itself again.
 */
package app.log;

public final class BroadcastTree extends Log2.LogTarget {
    @Override
    public final void verbose(String format, Object... args) {
        for (Log2.LogTarget tree : Log2.trees) {
            tree.verbose(format, args);
        }

    }

    @Override
    public final void info(String format, Object... args) {
        for (Log2.LogTarget tree : Log2.trees) {
            tree.info(format, args);
        }

    }

    @Override
    public final void error(Throwable throwable) {
        for (Log2.LogTarget tree : Log2.trees) {
            tree.error(throwable);
        }

    }

    @Override
    public final void debug(String format, Object... args) {
        for (Log2.LogTarget tree : Log2.trees) {
            tree.debug(format, args);
        }

    }
}
