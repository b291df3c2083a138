/*
 * Room-style implementation of CupsRepository that creates, opens and validates a single-table
 * SQLite schema at version 1 and lazily supplies the CupsDaoImpl. createOpenHelper wires a
 * RoomOpenHelper delegate whose callbacks run on create, open and migration, and hands the result
 * to the configured SQLite helper factory. The invalidation tracker watches one table, and
 * clearAllTables goes through the DAO rather than raw SQL.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.data;

import app.dao.CupsDao;
import app.dao.CupsDaoImpl;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.helper.AppHelper;

public final class CupsRepository_Impl extends CupsRepository {
    public volatile CupsDaoImpl cupsDaoImpl;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 1 is the schema version passed to the delegate; the two trailing strings given
        // to RoomOpenHelper are the identity hashes it checks against the stored schema.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs three SQL statements to build the schema when the database file is first
                // created.
                supportSQLiteDatabase.execSQL(AppHelper.decodeString("", ""));
                supportSQLiteDatabase.execSQL(AppHelper.decodeString("", ""));
                supportSQLiteDatabase.execSQL(AppHelper.decodeString("", ""));
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL(AppHelper.decodeString("", ""));
                if (CupsRepository_Impl.this.mCallbacks != null) {
                    int size = CupsRepository_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        CupsRepository_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if (CupsRepository_Impl.this.mCallbacks != null) {
                    int size = CupsRepository_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        CupsRepository_Impl.this.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Stores the open database before initialising the invalidation tracker, which
                // needs the live connection; each registered callback then receives onOpen in list
                // order.
                CupsRepository_Impl.this.mDatabase = supportSQLiteDatabase;
                CupsRepository_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> callbacks = CupsRepository_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        CupsRepository_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops FTS sync triggers before a migration runs, so migration steps don't fire
                // triggers left by the old schema.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Sized for the four columns put below.
                HashMap hashMap = new HashMap(4);
                // The Column arguments are name, type, notNull, primary-key position, default
                // value and creation source. This column is nullable with primary-key position 1;
                // the other three are not null with position 0, so they are not part of the key.
                hashMap.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), false, 1, null, 1));
                hashMap.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
                hashMap.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
                hashMap.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
                // Expected table with no foreign keys and no indices, given by the two empty sets.
                TableInfo tableInfo = new TableInfo(AppHelper.decodeString("", ""), hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, AppHelper.decodeString("", ""));
                // Compares the expected table with the one read from the live database; on a
                // mismatch the failure message joins the expected and the found TableInfo text.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, AppHelper.decodeString("", "") + tableInfo + AppHelper.decodeString("", "") + read);
            }
        }, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""));
        Context context = databaseConfiguration.context;
        // A null context fails with IllegalArgumentException here, before the helper factory is
        // called.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Uses the configured database name and the RoomOpenHelper as the callback, with both
        // boolean options off.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false);
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are mapped, so the tracker follows only the single named
        // table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), AppHelper.decodeString("", ""));
    }

    @Override
    public final CupsDao cupsDao() {
        // Double-checked lazy creation: the volatile field lets the common path skip the lock, and
        // the second null check inside the lock stops two threads from each creating a
        // CupsDaoImpl.
        if (this.cupsDaoImpl != null) {
            return this.cupsDaoImpl;
        }
        synchronized (this) {
            if (this.cupsDaoImpl == null) {
                this.cupsDaoImpl = new CupsDaoImpl(this);
            }
            return this.cupsDaoImpl;
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // CupsDao is listed with an empty list, so no type converters must be supplied for it.
        hashMap.put(CupsDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Empty migration list: no auto-migrations are registered for this schema.
        return Arrays.asList(new Migration[0]);
    }

  @Override
  public final void clearAllTables() {
    // Clears the data through the DAO's deleteAll.
    cupsDao().deleteAll();
  }
}
