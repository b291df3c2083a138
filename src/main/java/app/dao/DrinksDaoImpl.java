/*
 * Runs Drinks storage on a Room database. Each write hands the entity to an adapter, or runs the
 * shared delete statement, inside a transaction. The transaction commits only when that step
 * returns normally. Each read acquires a pooled RoomSQLiteQuery, runs it, and copies every cursor
 * row into a Drinks through its setters. All three reads use the same column-to-field mapping. A
 * column change therefore has to be made in each read and in both adapters' bind methods. Every
 * DAO method calls assertNotMainThread before touching the database, so callers must run these
 * methods off the main thread.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.helper.AppHelper;

import android.database.Cursor;

import java.util.ArrayList;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DrinksDaoImpl implements DrinksDao {
  // The database that the adapters and statements compile against; transactions and queries run
  // through it.
  public final RoomDatabase database;

  // Binds a Drinks entity into the insert statement and returns the new row id.
  public final DrinksInsertAdapter insertAdapter;

  // Binds a Drinks entity into the update statement, including the id at the last position.
  public final DrinksUpdateAdapter updateAdapter;

  // A single compiled delete statement reused across calls; each acquire must be matched by a
  // release.
  public final DrinksDeleteAllStatement deleteAllStatement;

  // Builds the adapters once, all on the same database, so their compiled statements are tied to
  // it.
  public DrinksDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new DrinksInsertAdapter(database);
    this.updateAdapter = new DrinksUpdateAdapter(database);
    this.deleteAllStatement = new DrinksDeleteAllStatement(database);
  }

  @Override
  public long insertDrink(final Drinks drinks) {
    // Room throws here when called on the main thread, unless the database was built to allow
    // main-thread queries.
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // insertAndReturnId binds the entity, executes the insert and returns the row id from
      // executeInsert.
      final long _result = this.insertAdapter.insertAndReturnId(drinks);
      // If the adapter throws, this is skipped and endTransaction rolls the insert back. No
      // partial write is kept.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and exception, so the transaction never stays open.
      this.database.endTransaction();
    }
  }

  @Override
  public void updateDrink(final Drinks drinks) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // handle binds all eight positions from the entity and executes the statement.
      this.updateAdapter.handle(drinks);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      // The affected-row count returned here is discarded.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public ArrayList getAll() {
    // The query text comes from AppHelper.decodeString. It takes no arguments, so the query is
    // acquired with a bind count of 0.
    final String _sql = AppHelper.decodeString("", "");
    // RoomSQLiteQuery.acquire takes an instance from Room's pool; the finally block must release
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = this.database.query(_statement);
    try {
      // Column positions are resolved once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a named column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfWaterPercent = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfDefaultPercent = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      // Sized to the row count. An empty result yields an empty list, never null.
      final ArrayList<Drinks> _result = new ArrayList<Drinks>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Drinks _item;
        _item = new Drinks();
        final Integer _tmpId;
        // The id is a nullable Integer, so a SQL NULL stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item.setIcon(_tmpIcon);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final float _tmpWaterPercent;
        // The percent fields are read with getFloat and no null check, matching the primitive
        // float setters.
        _tmpWaterPercent = _cursor.getFloat(_cursorIndexOfWaterPercent);
        _item.setWaterPercent(_tmpWaterPercent);
        final float _tmpDefaultPercent;
        _tmpDefaultPercent = _cursor.getFloat(_cursorIndexOfDefaultPercent);
        _item.setDefaultPercent(_tmpDefaultPercent);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // The flag is stored as an integer: 0 becomes false and any other value becomes true, e.g.
        // 1 becomes true.
        _tmpActive = _tmp != 0;
        _item.setActive(_tmpActive);
        final int _tmpLocation;
        _tmpLocation = _cursor.getInt(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ArrayList getDrinksByActive(final boolean active) {
    final String _sql = AppHelper.decodeString("", "");
    // This query has exactly one placeholder, so it is acquired with a bind count of 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1.
    int _argIndex = 1;
    // SQLite has no boolean type, so the flag is bound as 1 for true and 0 for false.
    final int _tmp = active ? 1 : 0;
    _statement.bindLong(_argIndex, (long)_tmp);
    this.database.assertNotMainThread();
    final Cursor _cursor = this.database.query(_statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfWaterPercent = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfDefaultPercent = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final ArrayList<Drinks> _result = new ArrayList<Drinks>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Drinks _item;
        _item = new Drinks();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item.setIcon(_tmpIcon);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final float _tmpWaterPercent;
        _tmpWaterPercent = _cursor.getFloat(_cursorIndexOfWaterPercent);
        _item.setWaterPercent(_tmpWaterPercent);
        final float _tmpDefaultPercent;
        _tmpDefaultPercent = _cursor.getFloat(_cursorIndexOfDefaultPercent);
        _item.setDefaultPercent(_tmpDefaultPercent);
        final boolean _tmpActive;
        final int _tmp_1;
        // This reads the same way as in getAll: a non-zero value means active.
        _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_1 != 0;
        _item.setActive(_tmpActive);
        final int _tmpLocation;
        _tmpLocation = _cursor.getInt(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Drinks getDrinkById(final int id) {
    final String _sql = AppHelper.decodeString("", "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for bindLong.
    _statement.bindLong(_argIndex, id);
    this.database.assertNotMainThread();
    final Cursor _cursor = this.database.query(_statement);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfWaterPercent = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfDefaultPercent = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final Drinks _result;
      // Only the first row is mapped and any further rows are ignored. With no rows, the method
      // returns null, so callers must check for it.
      if (_cursor.moveToFirst()) {
        _result = new Drinks();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _result.setIcon(_tmpIcon);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final float _tmpWaterPercent;
        _tmpWaterPercent = _cursor.getFloat(_cursorIndexOfWaterPercent);
        _result.setWaterPercent(_tmpWaterPercent);
        final float _tmpDefaultPercent;
        _tmpDefaultPercent = _cursor.getFloat(_cursorIndexOfDefaultPercent);
        _result.setDefaultPercent(_tmpDefaultPercent);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _result.setActive(_tmpActive);
        final int _tmpLocation;
        _tmpLocation = _cursor.getInt(_cursorIndexOfLocation);
        _result.setLocation(_tmpLocation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
