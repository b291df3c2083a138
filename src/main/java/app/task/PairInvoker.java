/*
 * Stores two ints and, when invoked with an object, casts it to e1.b_2 and passes both values to
 * its g0 method.
 */
package app.task;

public final class PairInvoker implements h9.l_2.a_2 {
    public final int firstValue;
    public final int secondValue;

    @Override
    public final void invoke(Object obj) {
        ((e1.b_2) obj).g0(this.firstValue, this.secondValue);
    }

    public PairInvoker(int firstValue, int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
