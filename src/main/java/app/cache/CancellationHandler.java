/*
 * Forwards the final outcome of a g0_2 to a t.b_2 completer when invoked with the completion
 * cause. Every branch first sets the completer's d to true. Only if the forwarding call on its
 * future b returns true are a, b and c cleared, so the completer drops its references. A null
 * future skips the call and leaves those fields set.
 */
package app.cache;

import aj.k_2;

import java.util.concurrent.CancellationException;

import lj.Function1;

import mj.j;

import t.d_2;

import uj.g0_2;

public final class CancellationHandler extends j implements Function1 {
    public final t.b_2<Object> completer;
    public final g0_2<Object> $this_asListenableFuture;

    public CancellationHandler(t.b_2<Object> completer, g0_2<Object> deferred) {
        super(1);
        this.completer = completer;
        this.$this_asListenableFuture = deferred;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable th = (Throwable) o;
        int i = 0;
        t.b_2<Object> completer = this.completer;
        // A null cause is treated as success, and the value is read from the deferred with g(). A
        // CancellationException is forwarded through cancel(true), and any other throwable through
        // o(th).
        if (th != null) {
            if (th instanceof CancellationException) {
                completer.d = true;
                d_2<Object> future = completer.b;
                // The ternary against i, a local that stays 0, acts as a plain boolean test, so
                // the three fields are cleared only when cancel returns true.
                if ((future != null && future.b.cancel(true) ? 1 : i) != 0) {
                    completer.a = null;
                    completer.b = null;
                    completer.c = null;
                }
            } else {
                completer.d = true;
                d_2<Object> future = completer.b;
                if ((future != null && future.b.o(th) ? 1 : i) != 0) {
                    completer.a = null;
                    completer.b = null;
                    completer.c = null;
                }
            }
        } else {
            Object value = this.$this_asListenableFuture.g();
            completer.d = true;
            d_2<Object> future = completer.b;
            if ((future != null && future.b.n(value) ? 1 : i) != 0) {
                completer.a = null;
                completer.b = null;
                completer.c = null;
            }
        }
        return k_2.a;
    }
}
