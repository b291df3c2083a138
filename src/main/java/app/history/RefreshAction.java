package app.history;

import app.core.Unit;
import app.functions.Function0;
import app.internal.FunctionBase;

public final class RefreshAction extends FunctionBase implements Function0 {
    public final FixedReminderFragment fragment;

    @Override
    public final Object invoke() {
        int cur = FixedReminderFragment.DEFAULT_VALUE;
        FixedReminderFragment fragment = this.fragment;
        fragment.updateSelectedCount();
        FixedReminderFragment.refreshParentActivity(fragment);
        return Unit.INSTANCE;
    }

    public RefreshAction(FixedReminderFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
