package app.dao;

import android.database.Cursor;

import app.helper.AppHelper;

import java.util.ArrayList;

import app.background.b0_2;
import app.background.d0_2;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;

public final class CupsDaoImpl implements CupsDao {
    public final b0_2 __db;

    public final CupsInsertionAdapter __insertionAdapterOfCups;

    public final CupsDeleteAdapter __deleteAdapterOfCups;

    public final CupsUpdateAdapter __updateAdapterOfCups;

    public final CupsDeleteAllStatement __deleteAllStatement;

    public CupsDaoImpl(final b0_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfCups = new CupsInsertionAdapter(__db);
        this.__deleteAdapterOfCups = new CupsDeleteAdapter(__db);
        this.__updateAdapterOfCups = new CupsUpdateAdapter(__db);
        this.__deleteAllStatement = new CupsDeleteAllStatement(__db);
    }

    @Override
    public long insertAndReturnId(final Cups cups) {
        this.__db.b();
        this.__db.c();
        try {
            long _result = this.__insertionAdapterOfCups.g(cups);
            this.__db.l();
            return _result;
        } finally {
            this.__db.i();
        }
    }

    @Override
    public void update(final Cups cups) {
        this.__db.b();
        this.__db.c();
        try {
            this.__updateAdapterOfCups.e(cups);
            this.__db.l();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public void delete(final Cups cups) {
        this.__db.b();
        this.__db.c();
        try {
            this.__deleteAdapterOfCups.e(cups);
            this.__db.l();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public ArrayList getAllRecords() {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final d0_2 _statement = d0_2.g(0, _sql);
        this.__db.b();
        final Cursor _cursor = this.__db.k(_statement);
        try {
            final int _cursorIndexOfId = u1.b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfIcon = u1.b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfAmount = u1.b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfLocation = u1.b_2.a(_cursor, AppHelper.decodeString("", ""));
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Cups _item;
                _item = new Cups();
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
                final long _tmpAmount;
                _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                _item.setAmount(_tmpAmount);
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
    public Cups getById(final Integer id) {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final d0_2 _statement = d0_2.g(1, _sql);
        int _argIndex = 1;
        if (id == null) {
            _statement.M(_argIndex);
        } else {
            _statement.w(_argIndex, id);
        }
        this.__db.b();
        final Cursor _cursor = this.__db.k(_statement);
        try {
            final int _cursorIndexOfId = u1.b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfIcon = u1.b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfAmount = u1.b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfLocation = u1.b_2.a(_cursor, AppHelper.decodeString("", ""));
            final Cups _result;
            if (_cursor.moveToFirst()) {
                _result = new Cups();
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
                final long _tmpAmount;
                _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                _result.setAmount(_tmpAmount);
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

    @Override
    public int countRecords() {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final d0_2 _statement = d0_2.g(0, _sql);
        this.__db.b();
        final Cursor _cursor = this.__db.k(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.n();
        }
    }

    @Override
    public ArrayList getAll() {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final d0_2 _statement = d0_2.g(0, _sql);
        this.__db.b();
        final Cursor _cursor = this.__db.k(_statement);
        try {
            final int _cursorIndexOfId = u1.b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfIcon = u1.b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfAmount = u1.b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfLocation = u1.b_2.a(_cursor, AppHelper.decodeString("", ""));
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Cups _item;
                _item = new Cups();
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
                final long _tmpAmount;
                _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                _item.setAmount(_tmpAmount);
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
    public void deleteAll() {
        this.__db.b();
        final v1.f _stmt = this.__deleteAllStatement.a();
        this.__db.c();
        try {
            _stmt.l();
            this.__db.l();
        } finally {
            this.__db.i();
            this.__deleteAllStatement.c(_stmt);
        }
    }
}
