package app.history;

import app.core.Unit;
import app.functions.Function0;
import app.internal.FunctionBase;

public final class AddTimeAction extends FunctionBase implements Function0 {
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
