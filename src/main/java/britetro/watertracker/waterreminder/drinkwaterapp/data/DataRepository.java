/*
 * Provides one shared Room database that exposes two DAOs, an AchievementDao through dataDao and a
 * FixedTimeDao through statsDao. Companion.getInstance builds the database on the first call and
 * stores it in the volatile instance field. Later calls read that field and return it without
 * taking a lock.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.data;

import app.dao.AchievementDao;
import app.dao.FixedTimeDao;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;
import androidx.room.Room;

import app.helper.AppHelper;

public abstract class DataRepository extends RoomDatabase {
    /**
     * Volatile, so a database published under the lock in getInstance is fully visible to threads
     * that read it on the unlocked fast path.
     */
    public static volatile DataRepository instance;
    public static final Companion Companion;

    static {
        // Decoded value is discarded
        AppHelper.decodeString("", "");
        Companion = new Companion();
    }

    public abstract AchievementDao dataDao();

    public abstract FixedTimeDao statsDao();

    public static final class Companion {
        public final DataRepository getInstance(Context context) {
            // Throws NullPointerException when context is null, before any database work.
            Intrinsics.checkNotNullParameter(context, AppHelper.decodeString("", ""));
            DataRepository dataRepository = DataRepository.instance;
            if (dataRepository != null) {
                return dataRepository;
            }
            synchronized (this) {
                // The application context keeps the long-lived database from holding on to an
                // Activity; Room's builder creates the generated subclass that implements both DAO
                // methods.
                RoomDatabase build = Room.databaseBuilder(context.getApplicationContext(), DataRepository.class, AppHelper.decodeString("", "")).build();
                AppHelper.decodeString("", "");
                dataRepository = (DataRepository) build;
                DataRepository.instance = dataRepository;
            }
            return dataRepository;
        }
    }
}
