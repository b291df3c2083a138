/*
 * Calls AppHelper.startBackgroundTask(true) when run; inserts post it with a delay.
 */
package app.handlers;

import app.helper.AppHelper;

public final class DelayedEnableRunnable implements Runnable {
    @Override
    public final void run() {
        AppHelper.INSTANCE.startBackgroundTask(true);
    }
}
