// Stand-in for ExoPlayer's TTML subtitle style (ExoPlayer is not served here): it keeps the styles
// chained onto it, in order; no subtitle is rendered here.
package com.google.android.exoplayer2.text.ttml;

import java.util.ArrayList;
import java.util.List;

public final class TtmlStyle {
    public final List<TtmlStyle> ancestors = new ArrayList<>();

    /** Chains ancestor onto this style; a null ancestor changes nothing. */
    public TtmlStyle chain(TtmlStyle ancestor) {
        if (ancestor != null) {
            ancestors.add(ancestor);
        }
        return this;
    }
}
