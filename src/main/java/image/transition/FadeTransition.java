/*
 * Fades the target view in from fully transparent to opaque with an AlphaAnimation whose length
 * comes from the options; it never sets the resource and always returns false.
 */
package image.transition;

import android.view.View;
import android.view.animation.AlphaAnimation;

import target.ViewTarget;

public final class FadeTransition<R> implements Transition<R> {
    public final TransitionOptions options;

    public interface TransitionOptions {
    }

    public FadeTransition(TransitionOptions transitionOptions) {
        this.options = transitionOptions;
    }

    @Override // image.transition.Transition
    public final boolean transition(R resource, Transition.TransitionTarget transitionTarget) {
        View view = ((ViewTarget) transitionTarget).view;
        if (view == null) {
            return false;
        }
        // Stops any running animation so the fade starts cleanly from alpha 0.
        view.clearAnimation();
        // Options must be DurationOptions, so the fade lasts 300 ms.
        CachedTransitionFactory.DurationOptions durationOptions = (CachedTransitionFactory.DurationOptions) this.options;
        durationOptions.getClass();
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(durationOptions.duration);
        view.startAnimation(alphaAnimation);
        return false;
    }
}
