/*
 * Returns the display density of the held context's resources, read anew on each invoke; density
 * is pixels per dp, e.g. 2.0 at 320 dpi.
 */
package indicator;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** The screen density of IndicatorProgressView's context. */
public final class DensityProvider implements Function0<Float> {
    private final Context context;

    public DensityProvider(Context context) {
        this.context = context;
    }

    @Override
    public Float invoke() {
        return context.getResources().getDisplayMetrics().density;
    }
}
