/*
 * Interface whose only member is an empty nested Listener type with no methods.
 */
package renbezo.view;

public interface EventCallbacks {
    public interface Listener {
    }
}
