/*
 * Receiver contract: emit takes one value together with a continuation.
 */
package app.flow;

import aj.k_2;

import coroutine.context.d_2;

public interface ValueCollector<T> {
    Object emit(T t, d_2<? super k_2> continuation);
}
