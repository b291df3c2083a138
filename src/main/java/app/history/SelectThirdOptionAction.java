/*
 * A zero-arity Kotlin function object bound to one GuideIntervalFragment. Each invoke passes
 * IntervalOption.THIRD and that fragment to the static selectOption, then returns Unit.INSTANCE,
 * so it can run repeatedly.
 */
package app.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectThirdOptionAction extends Lambda implements Function0 {
    public final GuideIntervalFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        GuideIntervalFragment.selectOption(GuideIntervalFragment.IntervalOption.THIRD, this.fragment);
        return Unit.INSTANCE;
    }

    public SelectThirdOptionAction(GuideIntervalFragment guideIntervalFragment) {
        super(0);
        this.fragment = guideIntervalFragment;
    }
}
