/*
 * Contract for scheduling an event to a backend destination, reporting the outcome through a
 * callback.
 */
package app.scheduling;

import d6.ScheduleCallback;

import g6.BackendDestination;
import g6.Event;

public interface Scheduler 
{
	void schedule(ScheduleCallback callback, Event context, BackendDestination request);
}
