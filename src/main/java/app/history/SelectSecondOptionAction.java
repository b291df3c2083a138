/*
 * A zero-arity Kotlin function object bound to one GuideIntervalFragment. Each invoke passes
 * IntervalOption.SECOND and that fragment to the static selectOption, then returns Unit.INSTANCE,
 * so it can run repeatedly.
 */
package app.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectSecondOptionAction extends Lambda implements Function0 {
    public final GuideIntervalFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GuideIntervalFragment.selectOption(GuideIntervalFragment.IntervalOption.SECOND, this.fragment);
        return Unit.INSTANCE;
    }

    public SelectSecondOptionAction(GuideIntervalFragment guideIntervalFragment) {
        super(0);
        this.fragment = guideIntervalFragment;
    }
}
