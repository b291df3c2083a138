/*
 * When an expand animation ends, switches the content's fixed pixel height to WRAP_CONTENT so it
 * can resize with its content afterwards. Alpha is set to 1 so the content is fully opaque even if
 * the last frame ended just short of it.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves an opened row's content at its natural height once it has grown. */
public final class ExpandAnimatorListener extends AnimatorListenerAdapter {
    public final RecyclerView.ViewHolder holder;
    public final View view;

    public ExpandAnimatorListener(RecyclerView.ViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Without this, the view would keep the height from the last animation frame.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
        view.setAlpha(1f);
    }
}
