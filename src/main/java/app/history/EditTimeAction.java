/*
 * A zero-argument deferred action that opens the fragment's time dialog for one existing fixed
 * time. The dialog's result then edits or removes that entry instead of adding one.
 */
package app.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import britetro.watertracker.waterreminder.drinkwaterapp.data.FixedTime;

public final class EditTimeAction extends Lambda implements Function0 {
    public final FixedReminderFragment fragment;
    public final FixedTime time;

    @Override
    public final Object invoke() {
        int cur = FixedReminderFragment.DEFAULT_VALUE;
        this.fragment.showTimeDialog(this.time);
        return Unit.INSTANCE;
    }

    public EditTimeAction(FixedTime time, FixedReminderFragment fragment) {
        // Passing 0 to super declares the Lambda's arity as zero.
        super(0);
        this.fragment = fragment;
        this.time = time;
    }
}
