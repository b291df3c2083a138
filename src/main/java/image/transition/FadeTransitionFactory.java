/*
 * Returns one lazily built FadeTransition, shared by every call with skipMemory false and
 * isBitmapDrawable true; every other argument combination gets the shared NoTransition.
 */
package image.transition;

public final class FadeTransitionFactory<R> implements TransitionFactory<R> {
    /**
     * Null until the first qualifying create call, then reused.
     */
    public FadeTransition fadeTransition;
    public final FadeTransition.TransitionOptions options;

    public FadeTransitionFactory(CachedTransitionFactory.DurationOptions durationOptions) {
        this.options = durationOptions;
    }

    @Override // image.transition.TransitionFactory
    public final Transition<R> create(boolean skipMemory, boolean isBitmapDrawable) {
        if (skipMemory || !isBitmapDrawable) {
            return (Transition<R>) NoTransition.INSTANCE;
        }
        if (this.fadeTransition == null) {
            this.fadeTransition = new FadeTransition<>(this.options);
        }
        return this.fadeTransition;
    }
}
