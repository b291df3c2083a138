/*
 * Mutable holder for two ints, read and written directly.
 */
package ui.compat;

public final class IntPair {
    public int first;
    public int second;
}
