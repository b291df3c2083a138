/*
 * Supplies the Room database behind DrinksRepository: it builds the SQLite open helper whose
 * delegate creates, drops, checks and opens a one-table schema at version 1, tracks changes to
 * that table, and lazily creates a single DrinksDao. Room calls createOpenHelper and
 * createInvalidationTracker during setup, and the delegate's callbacks run as the file is created,
 * migrated or opened. clearAllTables works through the DAO accessor.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.data;

import app.dao.DrinksDao;
import app.dao.DrinksDaoImpl;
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

public final class DrinksRepository_Impl extends DrinksRepository {
  public static final int MARKER;

  /**
   * Cached DrinksDaoImpl, assigned once under the lock in getDrinksDao; volatile so unlocked reads
   * see a fully built object.
   */
  public volatile DrinksDaoImpl drinksDao;

  static {
    MARKER = 0;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1 decides whether Room creates, migrates or simply opens the file. The two
    // trailing strings are the identity hash and legacy hash checked against the hash stored in
    // the database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        // The single drop statement runs when a destructive migration rebuilds the file.
        db.execSQL(AppHelper.decodeString("", ""));
        int marker = DrinksRepository_Impl.MARKER;
        final DrinksRepository_Impl database = DrinksRepository_Impl.this;
        final List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            database.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
        int marker = DrinksRepository_Impl.MARKER;
        final DrinksRepository_Impl database = DrinksRepository_Impl.this;
        final List<? extends RoomDatabase.Callback> callbacks = database.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            database.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        final DrinksRepository_Impl database = DrinksRepository_Impl.this;
        int marker = DrinksRepository_Impl.MARKER;
        // The handle is stored before tracker setup and before the callbacks, so both can work
        // through this database.
        database.mDatabase = db;
        DrinksRepository_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> callbacks = DrinksRepository_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            // Each registered callback is told about the open in list order, after tracking is
            // ready.
            DrinksRepository_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // Three creation statements run on a fresh file, before onCreate is called.
        db.execSQL(AppHelper.decodeString("", ""));
        db.execSQL(AppHelper.decodeString("", ""));
        db.execSQL(AppHelper.decodeString("", ""));
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase db) {
        // Room's FTS sync triggers are removed before migration steps run; onPostMigrate puts
        // nothing back.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the expected table layout with the one found in the database.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The expected table has seven columns and no foreign keys or indices. The first column is
        // nullable with primary-key position 1, and the other six are NOT NULL and outside the
        // key.
        final HashMap<String, TableInfo.Column> _columnsDrinks = new HashMap<String, TableInfo.Column>(7);
        _columnsDrinks.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), false, 1, null, 1));
        _columnsDrinks.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        _columnsDrinks.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        _columnsDrinks.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        _columnsDrinks.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        _columnsDrinks.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        _columnsDrinks.put(AppHelper.decodeString("", ""), new TableInfo.Column(AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), true, 0, null, 1));
        final HashSet _foreignKeysDrinks = new HashSet<>(0);
        final HashSet _indicesDrinks = new HashSet<>(0);
        final TableInfo _infoDrinks = new TableInfo(AppHelper.decodeString("", ""), _columnsDrinks, _foreignKeysDrinks, _indicesDrinks);
        // The live layout is read from SQLite and compared as a whole. A mismatch returns both
        // renderings so the error shows expected and found side by side.
        final TableInfo _existingDrinks = TableInfo.read(db, AppHelper.decodeString("", ""));
        if (! _infoDrinks.equals(_existingDrinks)) {
          return new RoomOpenHelper.ValidationResult(false, AppHelper.decodeString("", "") + _infoDrinks + AppHelper.decodeString("", "") + _existingDrinks);
        }
        // Reached only when the table matches, which allows the open to continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""));
    // A missing context ends helper creation with IllegalArgumentException, because the file
    // cannot be located without one.
    final Context context = config.context;
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Both false flags keep the file in the normal database directory and forbid deleting it to
    // recover from errors. A null config.name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only the one table name passed
    // last.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, AppHelper.decodeString("", ""));
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO maps to an empty list because it needs no type converters.
    _typeConvertersMap.put(DrinksDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, and getAutoMigrations returns an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final DrinksDao getDrinksDao() {
    // Double-checked lazy creation: later calls skip the lock, and the repeated null check inside
    // it keeps two racing first callers from building two DAOs.
    if (drinksDao != null) {
      return drinksDao;
    } else {
      synchronized(this) {
        if(drinksDao == null) {
          drinksDao = new DrinksDaoImpl(this);
        }
        return drinksDao;
      }
    }
  }

  @Override
  public final void clearAllTables() {
    // Clearing goes through the DAO's deleteAll, so that method decides which rows are removed.
    getDrinksDao().deleteAll();
  }
}
