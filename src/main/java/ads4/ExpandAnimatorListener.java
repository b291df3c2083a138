/*
 * Animator update listener that grows a view's height toward targetHeight in proportion to the
 * animator's current Float fraction. It makes a hidden view visible once the fraction reaches
 * 0.01. The state reference is only null-checked on each frame.
 */
package ads4;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import app.helper.AppHelper;

public final class ExpandAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int targetHeight;
    public final BannerAdController state;

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        String viewName = AppHelper.decodeString("", "");
        View target = this.view;
        Intrinsics.checkNotNullParameter(target, viewName);

        String stateName = AppHelper.decodeString("", "");
        Intrinsics.checkNotNullParameter(this.state, stateName);

        Intrinsics.checkNotNullParameter(it, AppHelper.decodeString("", ""));
        Object animatedValue = it.getAnimatedValue();

        Intrinsics.checkNotNull(animatedValue, AppHelper.decodeString("", ""));

        // The animator must produce Float values (for example ValueAnimator.ofFloat); other value
        // types throw ClassCastException here.
        float ratio = (Float) animatedValue;
        boolean visible = target.getVisibility() == View.VISIBLE;
        // Fractions below 0.01 leave a non-visible view as it is, so it stays hidden until growth
        // is noticeable.
        if (!visible && ratio >= 0.01) {
            target.setVisibility(View.VISIBLE);
        }

        // The int cast truncates: a targetHeight of 250 at 0.4 gives 100, and at 0.005 gives 1.
        int newHeight = (int) ((float) this.targetHeight * ratio);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.height = newHeight;
        target.setLayoutParams(params);
    }

    public ExpandAnimatorListener(int targetHeight, View view, BannerAdController state) {
        super();
        this.view = view;
        this.targetHeight = targetHeight;
        this.state = state;
    }
}
