/*
 * When run, calls AppHelper's startBackgroundTask with false.
 */
package app.history;

import app.helper.AppHelper;

public final class ResetFlagRunnable implements Runnable {

    @Override
    public final void run() {
        int i = HistoryFragment.DEFAULT_PAGE;
        AppHelper.INSTANCE.startBackgroundTask(false);
    }
}
