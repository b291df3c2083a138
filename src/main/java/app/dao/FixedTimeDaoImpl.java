package app.dao;

import android.database.Cursor;

import java.util.ArrayList;

import app.background.b0_2;
import app.background.d0_2;

import britetro.watertracker.waterreminder.drinkwaterapp.data.FixedTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FixedTimeDaoImpl implements FixedTimeDao {
  public final b0_2 database;

  public final FixedTimeInsertAdapter insertAdapter;

  public final FixedTimeDeleteAllStatement deleteAllStatement;

  public FixedTimeDaoImpl(final b0_2 database) {
    this.database = database;
    this.insertAdapter = new FixedTimeInsertAdapter(database);
    this.deleteAllStatement = new FixedTimeDeleteAllStatement(database);
  }

  @Override
  public long insertFixedTime(final FixedTime fixedTime) {
    this.database.b();
    this.database.c();
    try {
      final long _result = this.insertAdapter.g(fixedTime);
      this.database.l();
      return _result;
    } finally {
      this.database.i();
    }
  }

  @Override
  public void deleteAll() {
    this.database.b();
    final v1.f _stmt = this.deleteAllStatement.a();
    this.database.c();
    try {
      _stmt.l();
      this.database.l();
    } finally {
      this.database.i();
      this.deleteAllStatement.c(_stmt);
    }
  }

  @Override
  public ArrayList getAll() {
    final String _sql = yc.b_2.E("", "");
    final d0_2 _statement = d0_2.g(0, _sql);
    this.database.b();
    final Cursor _cursor = this.database.k(_statement);
    try {
      final int _cursorIndexOfId = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfTime = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfSelected = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final ArrayList<FixedTime> _result = new ArrayList<FixedTime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FixedTime _item;
        final Integer _tmpId;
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
        _tmpSelected = _tmp != 0;
        _item = new FixedTime(_tmpId,_tmpTime,_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.n();
    }
  }
}
