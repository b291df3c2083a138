/*
 * Cross-fades a new drawable over the one an ImageView already shows, and hands the drawable to
 * the wrapped delegate when the view shows nothing.
 */
package image.transition;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import target.ImageViewTarget;

public final class CrossFadeTransition<T extends Drawable> implements Transition {
    public final Transition<T> delegate;

    public CrossFadeTransition(Transition transition) {
        this.delegate = transition;
    }

    @Override // image.transition.Transition
    public final boolean transition(Object obj, Transition.TransitionTarget transitionTarget) {
        Drawable drawable = (Drawable) obj;
        ImageViewTarget imageViewTarget = (ImageViewTarget) transitionTarget;
        // The target must be an ImageViewTarget whose view is an ImageView, or the casts throw.
        Drawable drawable2 = ((ImageView) imageViewTarget.view).getDrawable();
        if (drawable2 != null) {
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{drawable2, drawable});
            transitionDrawable.setCrossFadeEnabled(true);
            // With cross-fade enabled, the old layer fades out while the new one fades in over 300
            // ms.
            transitionDrawable.startTransition(300);
            ((ImageView) imageViewTarget.view).setImageDrawable(transitionDrawable);
            return true;
        }
        ((Transition) this.delegate).transition(drawable, transitionTarget);
        return false;
    }
}
