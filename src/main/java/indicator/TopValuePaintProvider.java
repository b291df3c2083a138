package indicator;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

/** Makes one of IndicatorProgressView's paints on first use: anti-aliased, set up by the view. */
public final class TopValuePaintProvider implements Function0<Paint> {
    public static final TopValuePaintProvider INSTANCE = new TopValuePaintProvider();

    @Override
    public Paint invoke() {
        return new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}
