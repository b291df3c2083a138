/*
 * Flow built from a FlowBlock stored as a two-argument function of a ValueCollector and a
 * continuation.
 */
package app.flow;

import aj.k_2;

import blocks.FlowBlock;

import coroutine.context.d_2;

import lj.o_2;

public final class LambdaFlow<T> extends xj.a_2<T> {
    public final o_2<
            ValueCollector<? super T>,
            d_2<? super k_2>,
            Object> block;

    public LambdaFlow(final FlowBlock block) {
        // The cast goes through the raw o_2 type, so a FlowBlock that is not an o_2 fails with
        // ClassCastException here.
        this.block = (o_2<
                ValueCollector<? super T>,
                d_2<? super k_2>,
                Object>) (o_2) block;
    }
}
