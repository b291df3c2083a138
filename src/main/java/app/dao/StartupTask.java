/*
 * Sets AppHelper.debugMode from the constructor flag, then refreshes the achievements in seven
 * successive AppHelper passes, and finally logs an analytics event whose name comes from
 * AppHelper.decodeString. If any step throws, the later passes and the event are skipped, and the
 * exception is only printed.
 */
package app.dao;

import analytics.Analytics;

import app.helper.AppHelper;

public final class StartupTask implements Runnable {
    public final AppHelper context;
    public final boolean enabled;

    public StartupTask(final AppHelper context, final boolean enabled) {
        super();
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // run reads the flag copied in the constructor, so every run of one task uses the same
        // value.
        boolean enabled = this.enabled;

        try {
            // The debug flag is set before the achievement passes, so it is already in effect
            // while they run.
            AppHelper.debugMode = enabled;
            AppHelper.updateRecordCountAchievements();
            AppHelper.updateTotalVolumeAchievements();
            AppHelper.updateGoalDaysAchievements();
            AppHelper.updateStreakAchievements();
            AppHelper.updateDayCountAchievements();
            AppHelper.updateVarietyAchievement();
            AppHelper.updateFirstRecordAchievement();

            // The event is logged only if all seven passes above finish without throwing.
            Analytics.logEvent(AppHelper.decodeString("", ""));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
