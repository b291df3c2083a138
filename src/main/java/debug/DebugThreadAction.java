package debug;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DebugActivity;

/** The debug screen's crash row: a thread that fails on purpose, to try the crash handling. */
public final class DebugThreadAction implements Runnable {
    public final DebugActivity activity;

    public DebugThreadAction(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        throw new RuntimeException("Test crash from " + activity.getClass().getSimpleName());
    }
}
