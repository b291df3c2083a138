/*
 * A deferred action run after a time's selection changes. It recounts the selected times, which
 * also rewrites the count label, then asks the hosting reminder activity to refresh.
 */
package app.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0 {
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
