/*
 * Two tests of backup and restore. The first builds a BackupData with one item in each list,
 * round-trips it through Gson and runs TaskRunnable's restore branch on the result. It expects the
 * restore to stop with an IllegalArgumentException thrown from CupsRepository's getInstance, after
 * one Analytics log. The second replaces DataRepository.instance with an in-memory repository
 * whose achievement DAO is a dynamic proxy, restores a single unreached achievement and checks
 * what the DAO was asked to update.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dao.AchievementDao;
import app.dao.FixedTimeDao;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.data.DataRepository;
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;
import britetro.watertracker.waterreminder.drinkwaterapp.data.FixedTime;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;
import britetro.watertracker.waterreminder.drinkwaterapp.model.BackupData;

/** Backup and restore: a backup written as JSON reads back equal, and the restore task puts it back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskRunnableTest {
    @Test
    public void backupRestoresRoundTrip() {
        Application app = RuntimeEnvironment.getApplication();
        // One element per list, so every list field of BackupData, plus its string field, takes
        // part in the round trip and the equality check.
        BackupData backup = new BackupData(
                Collections.singletonList(new WaterRecord(1, "water", "Water", 250L, 250L, 1.0f, 1000L, 1, 0)),
                Collections.singletonList(new Cups(1, "cup", 300L, 0)),
                Collections.singletonList(new Drinks(1, "tea", "Tea", 0.9f, 0.9f, true, 0)),
                Collections.singletonList(new Achievement(1, "a", "t", "v", "i", "type", true)),
                Collections.singletonList(new FixedTime(1, "08:00", true)),
                "{}");
        // assertEquals relies on BackupData's equals, so a field that Gson fails to write or read
        // back shows up as a mismatch here.
        BackupData restored = new Gson().fromJson(new Gson().toJson(backup), BackupData.class);
        assertEquals(backup, restored);

        // Cleared so the Analytics count below holds only the logs written during this restore.
        ShadowLog.clear();
        try {
            // Any kind past the app's own ones runs the restore branch.
            new TaskRunnable(12, restored, app).run();
            // Reached only if run() returns without throwing; the expected path leaves through the
            // catch block.
            fail("the cups were restored into a database with a blank name");
        } catch (IllegalArgumentException e) {
            // The water records' part ran (its database error is caught and the restore is counted);
            // the cups' database, named by a blank hidden string, stops the restore.
            assertTrue(e.getMessage(), e.getMessage().contains("empty name"));
            // The two stack checks pin the exception's origin: CupsRepository's companion
            // getInstance, called from inside TaskRunnable.restoreBackup.
            assertTrue(stackHas(e, "CupsRepository$Companion", "getInstance"));
            assertTrue(stackHas(e, "app.task.TaskRunnable", "restoreBackup"));
            assertEquals(1, ShadowLog.getLogsForTag("Analytics").size());
        }
    }

    @Test
    public void aRestoredAchievementKeepsItsUnreachedState() {
        // The achievements' database is named by a blank hidden string: hand in one whose table holds the same
        // achievement, not reached, and logs what the restore writes.
        Achievement local = new Achievement(1, "a", "t", "v", "i", "type", false);
        List<Achievement> updated = new ArrayList<>();
        // The proxy answers every DAO call. Calls to update are collected in updated, getAll
        // returns a fresh mutable list holding only local, and every other method returns null.
        // That null only works for methods that return void or an object type.
        AchievementDao achievements = (AchievementDao) Proxy.newProxyInstance(AchievementDao.class.getClassLoader(),
                new Class<?>[] {AchievementDao.class}, (proxy, method, args) -> {
                    if (method.getName().equals("update")) {
                        updated.add((Achievement) args[0]);
                    }
                    return method.getName().equals("getAll") ? new ArrayList<>(Collections.singletonList(local)) : null;
                });
        // Assigned to the static instance field so the restore's lookups of DataRepository get
        // this object. The Room hooks are overridden with null, an empty tracker or a no-op, since
        // no database is opened.
        DataRepository.instance = new DataRepository() {
            @Override
            public AchievementDao dataDao() {
                return achievements;
            }

            @Override
            public FixedTimeDao statsDao() {
                return null;
            }

            @Override
            protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
                return null;
            }

            @Override
            protected InvalidationTracker createInvalidationTracker() {
                return new InvalidationTracker(this);
            }

            @Override
            public void clearAllTables() {
            }
        };
        BackupData backup = new BackupData(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                Collections.singletonList(new Achievement(1, "a", "t", "v", "i", "type", false)), Collections.emptyList(), "{}");

        // Kind 12 again selects the restore branch, this time on a backup whose only content is
        // the achievement list.
        new TaskRunnable(12, backup, RuntimeEnvironment.getApplication()).run();
        assertEquals(1, updated.size());
        // Both the backup's achievement and local are unreached, and the single update must keep
        // reach false.
        assertFalse(updated.get(0).getReach());
    }

    /**
     * A frame matches when its class name ends with cls and its method name is equal; the suffix
     * match lets a short name like CupsRepository$Companion match in whatever package it sits.
     */
    private static boolean stackHas(Throwable e, String cls, String method) {
        for (StackTraceElement el : e.getStackTrace()) {
            if (el.getClassName().endsWith(cls) && el.getMethodName().equals(method)) {
                return true;
            }
        }
        return false;
    }
}
