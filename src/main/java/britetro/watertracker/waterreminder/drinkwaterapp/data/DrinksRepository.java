/*
 * Holds one process-wide DrinksRepository built by Room and exposes its DrinksDao. Callers go
 * through Companion.getInstance. The first call builds the database from the application context
 * and stores it in the volatile instance field, and later calls return that stored object.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.data;

import app.dao.DrinksDao;
import app.helper.AppHelper;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;
import androidx.room.Room;

public abstract class DrinksRepository extends RoomDatabase {
    /**
     * Volatile so the unlocked read in getInstance sees a fully published database.
     */
    public static volatile DrinksRepository instance;
    public static final DrinksRepository.Companion Companion;

    static {
        AppHelper.decodeString("", "");
        Companion = new DrinksRepository.Companion();
    }

    public abstract DrinksDao getDrinksDao();

    public static final class Companion {
        public final DrinksRepository getInstance(Context context) {
            // A null context is rejected before any lookup or build.
            Intrinsics.checkNotNullParameter(context, AppHelper.decodeString("", ""));
            DrinksRepository current = DrinksRepository.instance;
            // Fast path: once a database is stored it is returned without locking.
            if (current != null) {
                return current;
            }
            DrinksRepository repository;
            synchronized (this) {
                // Room builds the generated DrinksRepository_Impl. The application context is used
                // so the database does not hold a shorter-lived context.
                RoomDatabase database = Room.databaseBuilder(context.getApplicationContext(), DrinksRepository.class,
                        AppHelper.decodeString("", "")).build();
                AppHelper.decodeString("", "");
                repository = (DrinksRepository) database;
                DrinksRepository.Companion companion = DrinksRepository.Companion;
                // Publishing the built database makes later calls take the fast path.
                DrinksRepository.instance = repository;
            }
            return repository;
        }
    }
}
