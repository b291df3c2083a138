/*
 * Hands out transitions for drawables: skipMemory true always yields the shared NoTransition;
 * otherwise one CrossFadeTransition per value of isFirstResource is built on first request and
 * then reused. Each cross-fade wraps a transition from an inner FadeTransitionFactory set to 300
 * ms. That inner transition is a FadeTransition in the first-resource case and NoTransition in the
 * other.
 */
package image.transition;

import android.graphics.drawable.Drawable;

public final class CachedTransitionFactory<T extends Drawable> implements TransitionFactory<T> {
    /**
     * Built once for isFirstResource true; its delegate fades the view in.
     */
    public CrossFadeTransition<T> crossFadeCache;
    public final FadeTransitionFactory<T> fadeFactory;
    /**
     * Built once for isFirstResource false; its delegate is NoTransition, so it only animates when
     * the view already shows a drawable.
     */
    public CrossFadeTransition<T> defaultCache;

    /** Fade options with a fixed duration of 300 ms. */
    public static final class DurationOptions implements FadeTransition.TransitionOptions {
        public final int duration;

        public DurationOptions() {
            this.duration = 300;
        }
    }

    public CachedTransitionFactory() {
        this.fadeFactory = new FadeTransitionFactory<>(new DurationOptions());
    }

    @Override
    public final Transition<T> create(boolean skipMemory, boolean isFirstResource) {
        if (skipMemory) {
            return (Transition<T>) NoTransition.INSTANCE;
        }
        FadeTransitionFactory<T> fadeTransitionFactory = this.fadeFactory;
        if (isFirstResource) {
            if (this.crossFadeCache == null) {
                Transition<T> transitionCreate = fadeTransitionFactory.create(false, true);
                this.crossFadeCache = new CrossFadeTransition<>(transitionCreate);
            }
            CrossFadeTransition<T> crossFadeTransition = this.crossFadeCache;
            if (crossFadeTransition != null) {
                return crossFadeTransition;
            }
            return null;
        }
        if (this.defaultCache == null) {
            Transition<T> transitionCreate2 = fadeTransitionFactory.create(false, false);
            this.defaultCache = new CrossFadeTransition<>(transitionCreate2);
        }
        CrossFadeTransition<T> crossFadeTransition2 = this.defaultCache;
        if (crossFadeTransition2 != null) {
            return crossFadeTransition2;
        }
        return null;
    }
}
