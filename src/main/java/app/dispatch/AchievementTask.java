/*
 * Marks one stored achievement as reached and reports it to Analytics. Any kind other than 0 reads
 * the achievement from the DAO by a name from AppHelper.decodeString and sets its reach flag. It
 * saves the change under a lock, then sends an achievement report and a separate event. Kind 0
 * does nothing.
 */
package app.dispatch;

import analytics.Analytics;
import app.dao.AchievementDao;
import app.helper.AppHelper;
import lang.UnitValue;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;
import britetro.watertracker.waterreminder.drinkwaterapp.data.DataRepository;

public final class AchievementTask implements Runnable {

    public final int kind;

    public AchievementTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A kind of 0 is a no-op, and every other value takes the achievement path.
        switch (this.kind) {
            case 0:
                break;
            default:
                AchievementDao achievementDao = DataRepository.Companion.getInstance(AppHelper.getAppContext()).dataDao();
                String achName = AppHelper.decodeString("", "");
                Achievement achievement = achievementDao.findByName(achName);
                // A missing or already reached achievement ends the run, so a reached achievement
                // is not saved or reported a second time.
                if (achievement == null || achievement.getReach()) {
                    break;
                }
                achievement.setReach(true);
                // The update holds the DataRepository class monitor, so it cannot overlap with
                // other code that locks the same class.
                synchronized (DataRepository.class) {
                    achievementDao.update(achievement);
                    UnitValue unit = UnitValue.INSTANCE;
                }
                boolean debugMode = AppHelper.debugMode;
                // Both branches make the same call, so debugMode does not change what is reported.
                if (debugMode) {
                    Analytics.Companion companion = Analytics.Companion;
                    String name = AppHelper.decodeString("", "");
                    companion.getInstance().reportAchievement(name, achievement);
                } else {
                    Analytics.Companion companion = Analytics.Companion;
                    String name = AppHelper.decodeString("", "");
                    companion.getInstance().reportAchievement(name, achievement);
                }
                Analytics.Companion companion = Analytics.Companion;
                String eventKey = AppHelper.decodeString("", "");
                companion.getInstance().reportEvent(eventKey);
                break;
        }
    }

}
