/*
 * A zero-argument deferred action that opens the fragment's time dialog with a null time, so a
 * confirmed dialog appends a new entry.
 */
package app.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddTimeAction extends Lambda implements Function0 {
    public final FixedReminderFragment fragment;

    @Override
    public final Object invoke() {
        int cur = FixedReminderFragment.DEFAULT_VALUE;
        this.fragment.showTimeDialog(null);
        return Unit.INSTANCE;
    }

    public AddTimeAction(FixedReminderFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
