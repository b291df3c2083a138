/*
 * Singleton lifecycle listener that keeps a static count of started activities and a static
 * foreground flag derived from it. Only onActivityStarted and onActivityStopped change this state.
 * The other callbacks only check their arguments for null.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * The count goes up on each start and down on each stop. If A starts (1), B starts (2) and A
     * stops (1), the app is still in the foreground. When B stops (0), the flag turns false.
     */
    public static int startedCount = 0;

    public static boolean inForeground = false;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        startedCount++;
        // The flag is set true whenever the count is positive after a start.
        if (startedCount > 0) inForeground = true;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        startedCount--;
        // The flag only turns false when the count drops below 1, so moving between activities
        // keeps it true as long as the next activity starts before the previous one stops.
        if (startedCount < 1) inForeground = false;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

}
