/*
 * Supplies the Room database for water records: it builds the SQLite open helper, whose delegate
 * creates, drops, validates and opens a version 1 schema, and it hands out one shared data-access
 * object. Room calls createOpenHelper and createInvalidationTracker while setting up the database.
 * When the database opens, the delegate's onOpen stores the connection in mDatabase and starts the
 * invalidation tracker before any registered callback runs. Schema validation compares an expected
 * description of one table with the table actually on disk. The dao field is shared by all callers
 * and is created at most once, under the instance lock.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.data;

import android.content.Context;

import app.helper.AppHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.InvalidationTracker;

import app.dao.WaterRecordDao;
import app.dao.WaterRecordDao2;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class WaterRecordRepository_Impl extends WaterRecordRepository {
  /**
   * Volatile so that threads reading on the unlocked fast path of getWaterRecordDao see a fully
   * built object once it has been published inside the synchronized block.
   */
  public volatile WaterRecordDao2 dao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version. The two strings after the delegate are
    // the schema identity hashes that Room checks against the stored ones when it opens the
    // database.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // Builds the schema on an empty database, running one statement at a time in the order
        // shown.
        db.execSQL(AppHelper.decodeString("", ""));
        db.execSQL(AppHelper.decodeString("", ""));
        db.execSQL(AppHelper.decodeString("", ""));
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes the full-text-search sync triggers before a migration, so they do not fire while
        // tables are being changed.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs the drop statement first and only then walks the callback list.
        db.execSQL(AppHelper.decodeString("", ""));
        if (WaterRecordRepository_Impl.this.mCallbacks != null) {
          int _size = WaterRecordRepository_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // the callbacks do nothing for this event; each entry is only checked for null
            WaterRecordRepository_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        // The connection and the invalidation tracker are set up before the callbacks run. A
        // callback that queries through this database therefore already has an open connection and
        // change tracking in place.
        WaterRecordRepository_Impl.this.mDatabase = db;
        WaterRecordRepository_Impl.this.internalInitInvalidationTracker(db);
        if (WaterRecordRepository_Impl.this.mCallbacks != null) {
          int _size = WaterRecordRepository_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            WaterRecordRepository_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
        if (WaterRecordRepository_Impl.this.mCallbacks != null) {
          int _size = WaterRecordRepository_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // the callbacks do nothing for this event; each entry is only checked for null
            WaterRecordRepository_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected layout of the table has eight columns. The first column is the only primary-key
        // column (position 1) and is nullable. The next six are NOT NULL, and the last is
        // nullable. No column has a default value.
        final HashMap<String, TableInfo.Column> _columnsWaterRecord = new HashMap<String, TableInfo.Column>(8);
        _columnsWaterRecord.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), false, 1, null, 1));
        _columnsWaterRecord.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        _columnsWaterRecord.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        _columnsWaterRecord.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        _columnsWaterRecord.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        _columnsWaterRecord.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        _columnsWaterRecord.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        _columnsWaterRecord.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), false, 0, null, 1));
        // The table declares no foreign keys and no indices, so both expected sets stay empty.
        final HashSet _foreignKeysWaterRecord = new HashSet(0);
        final HashSet _indicesWaterRecord = new HashSet(0);
        final TableInfo _infoWaterRecord = new TableInfo(AppHelper.decodeString("", ""), _columnsWaterRecord, _foreignKeysWaterRecord, _indicesWaterRecord);
        // Reads the live schema of the same table from the open database so it can be compared
        // with the expected layout.
        final TableInfo _existingWaterRecord = TableInfo.read(db, AppHelper.decodeString("", ""));
        if (! _infoWaterRecord.equals(_existingWaterRecord)) {
          // On a mismatch the open fails with a message holding both the expected and the found
          // table description. Comparing the two shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, AppHelper.decodeString("", "") + _infoWaterRecord + AppHelper.decodeString("", "") + _existingWaterRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""));
    final Context _context = config.context;
    // Without a context the SQLite configuration cannot be built, so this fails early with an
    // exception instead of leaving the failure to the factory.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The two false flags keep the database out of the no-backup directory and disallow data loss
    // on recovery.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openHelper, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps are empty and the tracker is
    // given a single table name to watch.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, AppHelper.decodeString("", ""));
  }

  @Override
  public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so Room gets an empty list and
    // getRequiredAutoMigrationSpecs returns an empty set to match.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the DAO type with an empty converter list, so it requires no type converters.
    _typeConvertersMap.put(WaterRecordDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final WaterRecordDao getWaterRecordDao() {
    // Double-checked locking: the unlocked read serves the usual case. The second null test under
    // the lock stops two threads that both saw null from each creating a DAO.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new WaterRecordDao2(this);
        }
        return dao;
      }
    }
  }

  @Override
  public final void clearAllTables() {
    // Clearing is handed to the DAO's deleteAll. Going through getWaterRecordDao creates the DAO
    // first if none exists yet.
    getWaterRecordDao().deleteAll();
  }
}
