/*
 * Holds one process-wide WaterRecordRepository built by Room and exposes its WaterRecordDao.
 * Callers use Companion.getInstance. The first call builds the database from the application
 * context and stores it in the volatile instance field, and later calls get the stored object
 * back.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.data;

import app.dao.WaterRecordDao;
import app.helper.AppHelper;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;
import androidx.room.Room;

public abstract class WaterRecordRepository extends RoomDatabase {
    /**
     * Volatile so that getInstance's unlocked read sees a fully published database.
     */
    public static volatile WaterRecordRepository instance;
    public static final WaterRecordRepository.Companion Companion;

    static {
        AppHelper.decodeString("", "");
        Companion = new WaterRecordRepository.Companion();
    }

    public abstract WaterRecordDao getWaterRecordDao();

    public static final class Companion {
        public final WaterRecordRepository getInstance(Context context) {
            // A null context is rejected before anything else happens.
            Intrinsics.checkNotNullParameter(context, AppHelper.decodeString("", ""));
            WaterRecordRepository current = WaterRecordRepository.instance;
            // Once a database is stored it is returned directly, without taking the lock.
            if (current != null) {
                return current;
            }
            WaterRecordRepository repository;
            synchronized (this) {
                // Room builds the generated subclass of this type from the application context, so
                // the database never keeps a shorter-lived context alive.
                RoomDatabase database = Room.databaseBuilder(context.getApplicationContext(), WaterRecordRepository.class,
                        AppHelper.decodeString("", "")).build();
                AppHelper.decodeString("", "");
                repository = (WaterRecordRepository) database;
                WaterRecordRepository.Companion companion = WaterRecordRepository.Companion;
                // Storing the built database sends every later call down the fast path.
                WaterRecordRepository.instance = repository;
            }
            return repository;
        }
    }
}
