package anim;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The FAQ list's open entry and the arrow that shows it.
 */
public final class ExpandUtils {
    private ExpandUtils() {
    }

    /** One open position; the one it replaces plays its closing animation once. */
    public static final class ExpandState<T> {
        public int expandedPosition = -1;
        public int collapsingPosition = -1;

        public final void setExpandedPosition(int position) {
            collapsingPosition = expandedPosition;
            expandedPosition = position;
        }
    }

    public static void rotateArrow(View arrow, float from, float to, boolean animate) {
        if (arrow == null) {
            return;
        }
        if (animate) {
            ObjectAnimator.ofFloat(arrow, View.ROTATION, from, to).setDuration(200L).start();
        } else {
            arrow.setRotation(to);
        }
    }
}
