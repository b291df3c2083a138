/*
 * Extends AdLoader with an onEvent hook for EventTracker events, plus an empty nested Tag
 * interface.
 */
package com.my.target;

public interface AdLoadListener
	extends AdLoader
{
	interface Tag
	{
	}

	void onEvent(EventTracker.Event event);
}
