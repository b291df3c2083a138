/*
 * Empty interface that wraps an empty nested Listener interface; neither declares any methods.
 */
package com.my.target;

public interface BaseListener {
    interface Listener {
    }
}
