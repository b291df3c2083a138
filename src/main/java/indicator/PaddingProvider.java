package indicator;

import com.zaldadex.daily.view.IndicatorProgressView;

import kotlin.jvm.functions.Function0;

/** The space IndicatorProgressView keeps at each end of its bar, room for the knob and its shadow. */
public final class PaddingProvider implements Function0<Float> {
    private final IndicatorProgressView view;

    public PaddingProvider(IndicatorProgressView view) {
        this.view = view;
    }

    @Override
    public Float invoke() {
        return view.dpToPx(15.0f);
    }
}
