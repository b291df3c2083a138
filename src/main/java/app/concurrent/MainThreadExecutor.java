/*
 * Singleton Executor that runs each submitted task on Android's main thread through one handler
 * bound to the main looper.
 */
package app.concurrent;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;
    @SuppressLint("ThreadPoolCreation")
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Override
    public final void execute(Runnable command) {
        // The task is queued even when called on the main thread, so it never runs inline.
        mainHandler.post(command);
    }
}
