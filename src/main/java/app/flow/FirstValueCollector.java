/*
 * Collector that keeps only one element: emit writes the value into holder.a and then throws
 * yj.a_2 carrying this collector, so emit never returns normally.
 */
package app.flow;

import aj.k_2;

import coroutine.context.d_2;

import mj.y_2;

public final class FirstValueCollector implements ValueCollector<Object> {
    @Override
    public final Object emit(final Object value, final d_2<? super k_2> $completion) {
        this.holder.a = value;
        throw new yj.a_2(this);
    }

    public final y_2 holder;

    public FirstValueCollector(final y_2 holder) {
        this.holder = holder;
    }
}
