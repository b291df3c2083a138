/*
 * Builds an animator that scales a view's height and alpha together, from 0 to its measured height
 * or back. It returns the animator unstarted, so the caller must start it and attach any end
 * listener. When the animator ends, the height stays at the last computed value until something
 * resets it.
 */
package anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Grows a row's content from nothing to its full height, or shrinks it back, fading it with it. */
public final class ExpandAnimator {
    private ExpandAnimator() {
    }

    public static Animator create(final View view, RecyclerView.ViewHolder holder, boolean collapse) {
        // Measures at the row's width so that wrapped content gets its real height. If the row has
        // no width yet (0), the width is left UNSPECIFIED.
        int width = holder.itemView.getWidth();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, width > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The height is measured once, here; content that changes size during the animation is not
        // followed.
        final int height = view.getMeasuredHeight();
        ValueAnimator animator = collapse ? ValueAnimator.ofFloat(1f, 0f) : ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // For example, a 200 px height at fraction 0.25 gives 50 px and alpha 0.25.
                params.height = (int) (height * fraction);
                view.setLayoutParams(params);
                view.setAlpha(fraction);
            }
        });
        return animator;
    }
}
