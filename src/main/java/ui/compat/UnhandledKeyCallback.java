/*
 * Single-method contract mapping one NodeInfo to another; IdentityTransform returns its input.
 */
package ui.compat;

public interface UnhandledKeyCallback {
    NodeInfo transform(NodeInfo nodeInfo);
}
