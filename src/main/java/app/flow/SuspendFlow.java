/*
 * Flow contract: collect pushes values into a ValueCollector and takes a continuation.
 */
package app.flow;

import aj.k_2;

import coroutine.context.d_2;

public interface SuspendFlow<T> {
    Object collect(ValueCollector<? super T> collector, d_2<? super k_2> continuation);
}
