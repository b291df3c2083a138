/*
 * Shared click handler that does nothing, so a view can take clicks without acting on them.
 */
package app.tts.notfound;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    @Override
    public final void onClick(View v) {
        // no-op here
    }
}
