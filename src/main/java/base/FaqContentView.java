package base;

import android.view.View;

/**
 * Supplies a FAQ answer as a custom view instead of plain text.
 */
public interface FaqContentView {
    View getView();
}
