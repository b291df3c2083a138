/*
 * Immutable holder for a single int, set once by its constructor.
 */
package app.model;

public final class IntHolder {
    public final int value;

    public IntHolder(int i) {
        this.value = i;
    }
}
