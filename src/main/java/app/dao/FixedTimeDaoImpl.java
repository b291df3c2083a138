/*
 * Runs FixedTime storage on a Room database. Insert and delete-all each run in a transaction that
 * commits only if the statement returns normally. getAll copies every cursor row into a new
 * FixedTime. Every DAO method asserts that it is off the main thread first.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.helper.AppHelper;

import android.database.Cursor;

import java.util.ArrayList;

import britetro.watertracker.waterreminder.drinkwaterapp.data.FixedTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FixedTimeDaoImpl implements FixedTimeDao {
  public final RoomDatabase database;

  public final FixedTimeInsertAdapter insertAdapter;

  public final FixedTimeDeleteAllStatement deleteAllStatement;

  // Compiles both statements against the given database once per DAO instance.
  public FixedTimeDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new FixedTimeInsertAdapter(database);
    this.deleteAllStatement = new FixedTimeDeleteAllStatement(database);
  }

  @Override
  public long insertFixedTime(final FixedTime fixedTime) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // Returns the row id that the insert adapter gets from executeInsert. Because the
      // transaction ends in finally, an exception rolls the row back.
      final long _result = this.insertAdapter.insertAndReturnId(fixedTime);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotMainThread();
    // Acquired before the transaction opens and released after it ends, even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public ArrayList getAll() {
    final String _sql = AppHelper.decodeString("", "");
    // The query takes no arguments, so it is acquired with a bind count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = this.database.query(_statement);
    try {
      // Each column is resolved once. A missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
      // An empty table yields an empty list.
      final ArrayList<FixedTime> _result = new ArrayList<FixedTime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FixedTime _item;
        final Integer _tmpId;
        // A SQL NULL id stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        // Any non-zero stored value means selected.
        _tmpSelected = _tmp != 0;
        // FixedTime is built through its constructor, so all three columns are read before the
        // object exists.
        _item = new FixedTime(_tmpId,_tmpTime,_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
