/*
 * Click handler for DebugActivity buttons that starts a new thread on each click. The thread runs
 * either a DebugThreadAction or a DelayedAchievementTask bound to the activity, as chosen by the
 * mode.
 */
package app.handlers;

import android.view.View;

import app.background.DelayedAchievementTask;
import debug.DebugThreadAction;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DebugActivity;

public final class DebugClickListener implements View.OnClickListener {
    public final int mode;
    public final DebugActivity activity;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        DebugActivity debugActivity = this.activity;
        // Mode 0 picks DebugThreadAction; any other mode runs DelayedAchievementTask with argument
        // 8. Each click creates its own thread, so repeated clicks can overlap.
        switch (i) {
            case 0:
                new Thread(new DebugThreadAction(debugActivity)).start();
                return;
            default:
                new Thread(new DelayedAchievementTask(debugActivity, 8)).start();
                return;
        }
    }

    public DebugClickListener(DebugActivity debugActivity, int i) {
        mode = i;
        activity = debugActivity;
    }
}
