package indicator;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

/** Makes one of IndicatorProgressView's paints on first use: anti-aliased, set up by the view. */
public final class BottomTextPaintProvider implements Function0<Paint> {
    public static final BottomTextPaintProvider INSTANCE = new BottomTextPaintProvider();

    @Override
    public Paint invoke() {
        return new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}
