package base;

import android.view.View;

/** A FAQ answer shown as a view of its own instead of text. */
public interface FaqContentView {
    View getView();
}
