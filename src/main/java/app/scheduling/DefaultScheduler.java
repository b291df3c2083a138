/*
 * Implements Scheduler by wrapping each request in a kind 0 TaskRunnable and handing it to the
 * injected executor. The fields are the dependencies that deferred work reads, such as guard and
 * eventStore in ContinuationCallback.execute.
 */
package app.scheduling;

import d6.ScheduleCallback;

import g6.BackendDestination;
import g6.Event;
import g6.EventRuntime;

import h6.BackendRegistry;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.dispatch.ItemListener;

import n6.EventPersistence;

import o6.SyncGuard;

public final class DefaultScheduler implements Scheduler
{
	public static final Logger LOG = Logger.getLogger(EventRuntime.class.getName());

	public final Executor executor;
	public final BackendRegistry backends;
	public final ItemListener eventStore;
	public final EventPersistence guard;
	public final SyncGuard uploader;

	@Override
	public final void schedule(ScheduleCallback callback, Event context, BackendDestination request) {
		// The runnable gets the request second, the callback third and the event fourth, an order
		// different from the parameters.
		TaskRunnable task = new TaskRunnable(this, request, callback, context, 0);
		executor.execute(task);
	}

	public DefaultScheduler(Executor executor, BackendRegistry backends, ItemListener eventStore, EventPersistence guard, SyncGuard uploader)
	{
		this.executor = executor;
		this.backends = backends;
		this.eventStore = eventStore;
		this.guard = guard;
		this.uploader = uploader;
	}
}
