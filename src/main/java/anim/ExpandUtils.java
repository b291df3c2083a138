package anim;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

/** The FAQ list's open and closing rows, and its arrows. */
public final class ExpandUtils {
    private ExpandUtils() {
    }

    /** The position of the open row and of the row that closes now; -1 for none. */
    public static final class ExpandState<T> {
        public int expandedPosition = -1;
        public int collapsingPosition = -1;

        /** Opens position (-1 opens none); the row open before starts closing. */
        public void setExpandedPosition(int position) {
            if (expandedPosition != -1 && expandedPosition != position) {
                collapsingPosition = expandedPosition;
            }
            expandedPosition = position;
        }
    }

    /** Turns the arrow from one angle to another, at once or over 300 ms; a null arrow is left alone. */
    public static void rotateArrow(ImageView arrow, float from, float to, boolean animate) {
        if (arrow == null) {
            return;
        }
        if (animate) {
            ObjectAnimator.ofFloat(arrow, "rotation", from, to).setDuration(300).start();
        } else {
            arrow.setRotation(to);
        }
    }
}
