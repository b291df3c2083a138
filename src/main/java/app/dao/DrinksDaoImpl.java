package app.dao;

import android.database.Cursor;

import java.util.ArrayList;

import app.background.b0_2;
import app.background.d0_2;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DrinksDaoImpl implements DrinksDao {
  public final b0_2 database;

  public final DrinksInsertAdapter insertAdapter;

  public final DrinksUpdateAdapter updateAdapter;

  public final DrinksDeleteAllStatement deleteAllStatement;

  public DrinksDaoImpl(final b0_2 database) {
    this.database = database;
    this.insertAdapter = new DrinksInsertAdapter(database);
    this.updateAdapter = new DrinksUpdateAdapter(database);
    this.deleteAllStatement = new DrinksDeleteAllStatement(database);
  }

  @Override
  public long insertDrink(final Drinks drinks) {
    this.database.b();
    this.database.c();
    try {
      final long _result = this.insertAdapter.g(drinks);
      this.database.l();
      return _result;
    } finally {
      this.database.i();
    }
  }

  @Override
  public void updateDrink(final Drinks drinks) {
    this.database.b();
    this.database.c();
    try {
      this.updateAdapter.e(drinks);
      this.database.l();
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
      final int _cursorIndexOfIcon = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfName = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfWaterPercent = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfDefaultPercent = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfActive = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfLocation = u1.b_2.a(_cursor, yc.b_2.E("", ""));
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _item.setActive(_tmpActive);
        final int _tmpLocation;
        _tmpLocation = _cursor.getInt(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.n();
    }
  }

  @Override
  public ArrayList getDrinksByActive(final boolean active) {
    final String _sql = yc.b_2.E("", "");
    final d0_2 _statement = d0_2.g(1, _sql);
    int _argIndex = 1;
    final int _tmp = active ? 1 : 0;
    _statement.w(_argIndex, (long)_tmp);
    this.database.b();
    final Cursor _cursor = this.database.k(_statement);
    try {
      final int _cursorIndexOfId = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfIcon = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfName = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfWaterPercent = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfDefaultPercent = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfActive = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfLocation = u1.b_2.a(_cursor, yc.b_2.E("", ""));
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
      _statement.n();
    }
  }

  @Override
  public Drinks getDrinkById(final int id) {
    final String _sql = yc.b_2.E("", "");
    final d0_2 _statement = d0_2.g(1, _sql);
    int _argIndex = 1;
    _statement.w(_argIndex, id);
    this.database.b();
    final Cursor _cursor = this.database.k(_statement);
    try {
      final int _cursorIndexOfId = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfIcon = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfName = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfWaterPercent = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfDefaultPercent = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfActive = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final int _cursorIndexOfLocation = u1.b_2.a(_cursor, yc.b_2.E("", ""));
      final Drinks _result;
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
      _statement.n();
    }
  }
}
