/*
 * Contract for components that expose an enabled flag and can be reset.
 */
package app.context;

public interface Switchable {
    boolean isEnabled();

    void reset();
}
