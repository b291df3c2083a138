/*
 * Holds one value slot and one continuation slot per subtask for an execution context, with both
 * arrays sized by subTaskCount; count is a plain int left at zero.
 */
package app.scheduling2;

import context.ExecutionContext;
import coroutines.ContinuationSlot;

public final class WorkBuffer {
    public final ExecutionContext context;
    public final Object[] values;
    public final ContinuationSlot<Object>[] slots;
    public int count;

    public WorkBuffer(ExecutionContext context, int subTaskCount) {
        this.context = context;
        this.values = new Object[subTaskCount];
        this.slots = new ContinuationSlot[subTaskCount];
    }
}
