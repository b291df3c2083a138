/*
 * Provides one shared Room database for the cups data, exposes its DAO through the abstract
 * cupsDao, and hands the database out through Companion.getInstance. The first call builds the
 * database and stores it in the volatile instance field. Later calls read that field and return it
 * without taking a lock.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.data;

import app.dao.CupsDao;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;
import androidx.room.Room;

import app.helper.AppHelper;

public abstract class CupsRepository extends RoomDatabase {
    /**
     * Volatile, so a database published under the lock in getInstance is fully visible to threads
     * that read it on the unlocked fast path.
     */
    public static volatile CupsRepository instance;
    public static final Companion Companion;

    static {
        // Decoded value is discarded
        AppHelper.decodeString("", "");
        Companion = new Companion();
    }

    public abstract CupsDao cupsDao();

    public static final class Companion {
        public final CupsRepository getInstance(Context context) {
            // Kotlin's checkNotNullParameter throws NullPointerException when context is null,
            // before any database work.
            Intrinsics.checkNotNullParameter(context, AppHelper.decodeString("", ""));
            CupsRepository cupsRepository = CupsRepository.instance;
            if (cupsRepository != null) {
                return cupsRepository;
            }
            synchronized (this) {
                // Passing the application context keeps the long-lived database from holding on to
                // an Activity or other short-lived context; Room's builder creates the generated
                // subclass that implements cupsDao.
                RoomDatabase build = Room.databaseBuilder(context.getApplicationContext(), CupsRepository.class, AppHelper.decodeString("", "")).build();
                AppHelper.decodeString("", "");
                cupsRepository = (CupsRepository) build;
                CupsRepository.instance = cupsRepository;
            }
            return cupsRepository;
        }
    }
}
