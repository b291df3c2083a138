/*
 * Holds the suspended state of an onSubscription call: the resumed value, a state word, a flow and
 * a collector. invokeSuspend records the incoming value, sets the sign bit of state and calls back
 * into sharedFlow.a with this continuation.
 */
package app.flow;

import coroutine.context.d_2;

import app.flow.k_2;

@fj.e_2(
        c = "kotlinx.coroutines.flow.SubscribedFlowCollector",
        f = "Share.kt",
        l = {419, 423},
        m = "onSubscription"
)
public final class SubscribedContinuation extends fj.c_2 {
    public Object value;
    public int state;
    public k_2 flow;
    public yj.f collector;

    // Set once in the constructor, so every resume re-enters the same object.
    public final k_2<Object> sharedFlow;

    public SubscribedContinuation(k_2<Object> sharedFlow, d_2<? super SubscribedContinuation> $completion) {
        super((d_2) $completion);
        this.sharedFlow = sharedFlow;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.value = p0;
        this.state |= Integer.MIN_VALUE;
        return this.sharedFlow.a(this);
    }
}
