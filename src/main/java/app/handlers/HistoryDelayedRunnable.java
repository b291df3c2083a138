/*
 * A Runnable whose mode picks the action. Mode 0 starts the AppHelper background task with true
 * and mode 1 starts it with false. Any other value seeds default cups through DefaultDataSeeder.
 */
package app.handlers;

import app.dao.DefaultDataSeeder;
import app.helper.AppHelper;

public final class HistoryDelayedRunnable implements Runnable {
    public final int mode;

    @Override
    public final void run() {
        AppHelper appHelper = AppHelper.INSTANCE;
        switch (this.mode) {
            case 0:
                appHelper.startBackgroundTask(true);
                return;
            case 1:
                appHelper.startBackgroundTask(false);
                return;
            default:
                DefaultDataSeeder.seedCups();
                return;
        }
    }

    public HistoryDelayedRunnable(int i) {
        mode = i;
    }
}
