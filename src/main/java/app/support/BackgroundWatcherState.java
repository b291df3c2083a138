/*
 * Holds one shared DisplayCallback that mirrors display visibility in appVisible. When a display
 * ends, it clears the DisplayManager's shared references.
 */
package app.support;

import app.display.DisplayCallback;
import app.display.DisplayManager;

public final class BackgroundWatcherState {
    public static boolean appVisible;
    public static final DisplayCallback visibilityCallback = new DisplayCallback() {

        @Override
        public final void onStarted() {
        }

        @Override
        public final void onShown() {
            BackgroundWatcherState.appVisible = true;
        }

        @Override
        public final void onFailed() {
            // A failure clears primary, secondary, fallback and the static active reference, but
            // leaves appVisible unchanged.
            DisplayManager watcher = DisplayManager.getInstance();
            watcher.primary = null;
            watcher.secondary = null;
            watcher.fallback = null;
            DisplayManager.active = null;
        }

        @Override
        public final void onDismissed() {
            // Dismissal marks the app not visible and clears the same references as onFailed.
            BackgroundWatcherState.appVisible = false;
            DisplayManager watcher = DisplayManager.getInstance();
            watcher.primary = null;
            watcher.secondary = null;
            watcher.fallback = null;
            DisplayManager.active = null;
        }
    };
}
