/*
 * Thread that drops its own priority before running the Runnable given to its constructor.
 */
package app.thread;

import android.os.Process;

public final class PriorityThread extends Thread {

	public PriorityThread(Runnable runnable, String name) {
		super(runnable, name);
	}

	@Override
	public final void run() {
		// run at background priority
		Process.setThreadPriority(10);
		super.run();
	}
}
