/*
 * A transition that does nothing and returns false, kept as the shared INSTANCE; FACTORY ignores
 * its arguments and always returns that same instance.
 */
package image.transition;

public final class NoTransition<R> implements Transition<R> {
    public static final NoTransitionFactory FACTORY = new NoTransitionFactory();
    /**
     * One instance serves every resource type; callers cast it to their own Transition type.
     */
    public static final NoTransition<?> INSTANCE = new NoTransition<>();

    public static final class NoTransitionFactory<R> implements TransitionFactory<R> {
        @Override // image.transition.TransitionFactory
        public final Transition<R> create(boolean skipMemory, boolean isFirstResource) {
            return (Transition<R>) NoTransition.INSTANCE;
        }
    }

    @Override // image.transition.Transition
    public final boolean transition(R resource, TransitionTarget transitionTarget) {
        return false;
    }
}
