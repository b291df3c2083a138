package image.transition;

/**
 * Animates a resource onto a target and reports a boolean outcome.
 */
public interface Transition<R> {

    public interface TransitionTarget {
    }

    boolean transition(R resource, TransitionTarget transitionTarget);
}
