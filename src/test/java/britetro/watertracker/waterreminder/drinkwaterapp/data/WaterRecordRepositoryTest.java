/*
 * Checks that a water record cannot reach storage here, along two paths. First,
 * WaterRecordRepository.getInstance must refuse to build its database. Second, an in-memory build
 * of the same Room database must fail while creating its tables, before the DAO's insert runs.
 * Both failures are expected, so each try block calls fail if its body completes.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.data;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.sqlite.SQLiteException;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dao.WaterRecordDao;

/** Saving a water record (Today's add-drink) through WaterRecordRepository and its DAO. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WaterRecordRepositoryTest {
    @Test
    public void savingARecord() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            WaterRecordRepository.Companion.getInstance(app);
            fail("a database with a blank name was built");
        } catch (IllegalArgumentException e) {
            // The exception's own message is the assertion text, so if some other
            // IllegalArgumentException arrives, the report shows its real cause.
            assertTrue(e.getMessage(), e.getMessage().contains("empty name"));
        }
        // One step further, as an unnamed database: Room opens it through WaterRecordRepository_Impl, whose blank
        // CREATE TABLE statement SQLite refuses before the record's INSERT.
        WaterRecordDao dao = Room.inMemoryDatabaseBuilder(app, WaterRecordRepository.class)
                .allowMainThreadQueries().build().getWaterRecordDao();
        try {
            // Room opens the database on first access, so this insert is the call that runs table
            // creation and raises the SQLiteException.
            dao.insert(new WaterRecord(null, "water", "Water", 250L, 250L, 1.0f, 1000L, 1, 0));
            fail("the record was saved with blank SQL");
        } catch (SQLiteException e) {
            // The exception must come from the createAllTables frame of the generated
            // implementation's nested helper, so an SQLite error raised later, during the insert
            // itself, does not pass.
            assertTrue(stackHas(e, "WaterRecordRepository_Impl$1", "createAllTables"));
        }
    }

    /**
     * Walks the exception's frames and matches the class name by suffix and the method name
     * exactly. A nested name such as "Outer$1" therefore matches without its package. An empty
     * stack returns false.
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
