package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * When an answer has opened, it goes back to wrapping its content at full alpha.
 */
public final class ExpandAnimatorListener extends AnimatorListenerAdapter {
    public final Object holder;
    public final View view;

    public ExpandAnimatorListener(Object holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
        view.setAlpha(1f);
    }
}
