/*
 * Collector whose emit always fails: throw null raises NullPointerException.
 */
package app.flow;

import aj.k_2;

import coroutine.context.d_2;

public final class NeverCollector implements ValueCollector<Object> {
    @Override
    public final Object emit(Object value, d_2<? super k_2> $completion) {
        throw null;
    }
}
