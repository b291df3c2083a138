/*
 * Supplies the Room database behind DataRepository: it builds the SQLite open helper whose
 * delegate creates, drops, checks and opens the schema at version 1, sets up change tracking, and
 * hands out one lazily created DAO per type. Room calls createOpenHelper and
 * createInvalidationTracker while the database is set up, and the delegate's callbacks then run as
 * the file is created, migrated or opened. The two DAO accessors both lock on this database
 * object. clearAllTables works through the FixedTimeDao accessor.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.data;

import app.dao.AchievementDao;
import app.dao.AchievementDaoImpl;
import app.dao.FixedTimeDao;
import app.dao.FixedTimeDaoImpl;
import app.helper.AppHelper;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DataRepository_Impl extends DataRepository {
  public static final int MARKER;

  /**
   * Cached AchievementDaoImpl, assigned once under the lock in dataDao; volatile so a thread
   * reading it outside the lock sees a fully built object.
   */
  public volatile AchievementDaoImpl reminderDao;

  /**
   * Cached FixedTimeDaoImpl, assigned once under the lock in statsDao and read without locking
   * afterwards.
   */
  public volatile FixedTimeDaoImpl waterDao;

  static {
    MARKER = 0;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 is the schema version Room compares with the stored one to decide whether to
    // create, migrate or just open. The two strings after the delegate are the identity hash and
    // legacy hash that RoomOpenHelper checks against the hash stored in the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        // Room calls this when a destructive migration rebuilds the file; each drop statement
        // comes from AppHelper.decodeString.
        db.execSQL(AppHelper.decodeString("", ""));
        db.execSQL(AppHelper.decodeString("", ""));
        int marker = DataRepository_Impl.MARKER;
        final DataRepository_Impl database = DataRepository_Impl.this;
        final List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            database.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
        int marker = DataRepository_Impl.MARKER;
        final DataRepository_Impl database = DataRepository_Impl.this;
        final List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            database.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        final DataRepository_Impl database = DataRepository_Impl.this;
        int marker = DataRepository_Impl.MARKER;
        // The opened handle is stored first, so that tracker setup and any callback that queries
        // through this database can use it.
        database.mDatabase = db;
        DataRepository_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> callbacks = DataRepository_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            // Registered callbacks hear about the open in list order, and only after the
            // invalidation tracker is ready.
            DataRepository_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // Four creation statements run on a fresh file; Room calls this before onCreate and before
        // writing the identity hash.
        db.execSQL(AppHelper.decodeString("", ""));
        db.execSQL(AppHelper.decodeString("", ""));
        db.execSQL(AppHelper.decodeString("", ""));
        db.execSQL(AppHelper.decodeString("", ""));
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase db) {
        // Room's FTS sync triggers are dropped before any migration step runs, and onPostMigrate
        // adds nothing back.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the expected table layouts with the ones found in the database.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected layout of the first table has three columns and no foreign keys or indices. The
        // first column is nullable with primary-key position 1; the other two are NOT NULL and sit
        // outside the key.
        final HashMap<String, TableInfo.Column> _columnsWaTER = new HashMap<String, TableInfo.Column>(3);
        _columnsWaTER.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), false, 1, null, 1));
        _columnsWaTER.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        _columnsWaTER.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        final HashSet _foreignKeysWaTER = new HashSet<>(0);
        final HashSet _indicesWaTER = new HashSet<>(0);
        final TableInfo _infoWaTER = new TableInfo(AppHelper.decodeString("", ""), _columnsWaTER, _foreignKeysWaTER, _indicesWaTER);
        // TableInfo.read gets the live layout from SQLite, and equals compares columns, foreign
        // keys and indices. On a mismatch the result holds both renderings, so the failure message
        // shows what was expected next to what was found.
        final TableInfo _existingWaTER = TableInfo.read(db, AppHelper.decodeString("", ""));
        if (! _infoWaTER.equals(_existingWaTER)) {
          return new RoomOpenHelper.ValidationResult(false, AppHelper.decodeString("", "") + _infoWaTER + AppHelper.decodeString("", "") + _existingWaTER);
        }
        // The second table is checked only if the first one matched. It expects seven columns: the
        // first is the key and the other six are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsReminder = new HashMap<String, TableInfo.Column>(7);
        _columnsReminder.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), false, 1, null, 1));
        _columnsReminder.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        _columnsReminder.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        _columnsReminder.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        _columnsReminder.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        _columnsReminder.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        _columnsReminder.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        final HashSet _foreignKeysReminder = new HashSet<>(0);
        final HashSet _indicesReminder = new HashSet<>(0);
        final TableInfo _infoReminder = new TableInfo(AppHelper.decodeString("", ""), _columnsReminder, _foreignKeysReminder, _indicesReminder);
        final TableInfo _existingReminder = TableInfo.read(db, AppHelper.decodeString("", ""));
        if (! _infoReminder.equals(_existingReminder)) {
          return new RoomOpenHelper.ValidationResult(false, AppHelper.decodeString("", "") + _infoReminder + AppHelper.decodeString("", "") + _existingReminder);
        }
        // Reached only when both tables match, which lets Room go on opening the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""));
    // The helper needs a context to locate the database file, so a missing context stops creation
    // here with IllegalArgumentException.
    final Context context = config.context;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The two false flags keep the file out of the no-backup directory and disallow deleting the
    // database to recover from errors. config.name picks the file, and a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so the tracker watches only the two table names
    // passed as the trailing arguments.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""));
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, which declares that neither needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FixedTimeDao.class, Collections.emptyList());
    _typeConvertersMap.put(AchievementDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, and getAutoMigrations below returns an empty list as
    // well.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final FixedTimeDao statsDao() {
    // Double-checked lazy creation: the unlocked read serves every call after the first. The
    // second null check under the lock stops two threads from each building a DAO. For example, if
    // two first callers both see null, one builds the DAO and the other then finds it already set.
    if (waterDao != null) {
      return waterDao;
    } else {
      synchronized(this) {
        if(waterDao == null) {
          waterDao = new FixedTimeDaoImpl(this);
        }
        return waterDao;
      }
    }
  }

  @Override
  public final AchievementDao dataDao() {
    // Uses the same pattern for the AchievementDao and shares the database-wide lock with
    // statsDao.
    if (reminderDao != null) {
      return reminderDao;
    } else {
      synchronized(this) {
        if(reminderDao == null) {
          reminderDao = new AchievementDaoImpl(this);
        }
        return reminderDao;
      }
    }
  }

  @Override
  public final void clearAllTables() {
    // Clearing goes through the FixedTimeDao's deleteAll, so that DAO decides which rows are
    // removed.
    statsDao().deleteAll();
  }
}
