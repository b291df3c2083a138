package overlay;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.editing.EditModeListener;

/**
 * The guide overlay over the Today screen's edit button: counts how often it was shown under its
 * label, and tells its listener when edit mode starts and ends.
 */
public final class CountdownController {
    public final SharedPreferences preferences;
    public final String countKey;
    public final boolean alwaysShow;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final EditModeListener listener;
    public boolean pending;
    public boolean running;

    public CountdownController(CountdownBuilder builder) {
        this.preferences = builder.activity.getSharedPreferences("guide_overlay", Context.MODE_PRIVATE);
        this.countKey = builder.label;
        this.alwaysShow = builder.alwaysShow;
        this.listener = builder.listener;
    }

    /** Shows the overlay: edit mode starts, and the shown count goes up. */
    public void start() {
        running = true;
        pending = false;
        preferences.edit().putInt(countKey, preferences.getInt(countKey, 0) + 1).apply();
        if (listener != null) {
            listener.onEditModeEntered();
        }
    }

    /** Removes the overlay: edit mode ends. */
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        if (listener != null) {
            listener.onEditModeExited();
        }
    }

    public void cancel() {
        pending = false;
        stop();
    }

    /** Ends edit mode and clears the shown count, so the overlay may show again. */
    public void reset() {
        stop();
        preferences.edit().remove(countKey).apply();
    }
}
