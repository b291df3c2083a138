// Stand-in for the guide-overlay library's highlight (not served): the view it rings, with its corner radius
// and padding, and the builder of the pages shown beside it.
package pages;

import android.view.View;

public final class Indicator {
    public final View view;
    public final int radius;
    public final int padding;
    public ActionBuilder recordsStreamBuilder;

    public Indicator(View view, int radius, int padding) {
        this.view = view;
        this.radius = radius;
        this.padding = padding;
    }
}
