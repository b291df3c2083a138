/*
 * Adapts a ViewSupport.KeyEventCallback to the platform's unhandled-key listener.
 */
package ui.compat;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    public final ViewSupport.KeyEventCallback callback;

    public UnhandledKeyListener(final ViewSupport.KeyEventCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onUnhandledKeyEvent(final View view, final KeyEvent keyEvent) {
        // The view and key event are ignored; the callback's boolean alone decides whether the
        // event counts as handled.
        return this.callback.onKeyEvent();
    }
}
