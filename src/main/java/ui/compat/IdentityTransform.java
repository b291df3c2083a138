/*
 * Callback whose transform returns the same NodeInfo it receives, unchanged.
 */
package ui.compat;

public final class IdentityTransform implements UnhandledKeyCallback {
    @Override
    public final NodeInfo transform(final NodeInfo nodeInfo) {
        return nodeInfo;
    }
}
