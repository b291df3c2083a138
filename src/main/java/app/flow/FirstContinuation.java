/*
 * Holds the suspended state of a "first" call: the resumed value, a state word, the collector and
 * the result holder. invokeSuspend stores the incoming value, sets the sign bit of state and
 * passes this same continuation back into ab.b_2.u.
 */
package app.flow;

import coroutine.context.d_2;

import mj.y_2;

@fj.e_2(
        c = "kotlinx.coroutines.flow.FlowKt__ReduceKt",
        f = "Reduce.kt",
        l = {183},
        m = "first"
)
public final class FirstContinuation<T> extends fj.c_2 {
    public Object value;
    public int state;
    public FirstValueCollector collector;
    public y_2 result;


    public FirstContinuation(d_2<? super FirstContinuation> $completion) {
        super((d_2) $completion);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.value = p1;
        this.state |= Integer.MIN_VALUE;
        return ab.b_2.u(null, this);
    }
}
