/*
 * Gives where the bar starts as the view's padding, read through IndicatorProgressView.paddingOf
 * on every invoke, so the bar leaves that room at its left end.
 */
package indicator;

import com.zaldadex.daily.view.IndicatorProgressView;

import kotlin.jvm.functions.Function0;

/** Where IndicatorProgressView's bar starts: after its padding. */
public final class PositionXProvider implements Function0<Float> {
    private final IndicatorProgressView view;

    public PositionXProvider(IndicatorProgressView view) {
        this.view = view;
    }

    @Override
    public Float invoke() {
        return IndicatorProgressView.paddingOf(view);
    }
}
