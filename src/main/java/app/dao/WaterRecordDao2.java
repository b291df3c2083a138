package app.dao;

import android.database.Cursor;

import java.util.ArrayList;

import app.background.b0_2;
import app.background.d0_2;
import u1.b_2;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;

public final class WaterRecordDao2 implements WaterRecordDao {
    public final b0_2 database;
    public final WaterRecordInsertAdapter insertAdapter;

    public final WaterRecordDeleteAdapter deleteAdapter;

    public final WaterRecordUpdateAdapter updateAdapter;

    public final ClearRecordsStatement clearStatement;

    public WaterRecordDao2(final b0_2 database) {
        this.database = database;
        this.insertAdapter = new WaterRecordInsertAdapter(database);
        this.deleteAdapter = new WaterRecordDeleteAdapter(database);
        this.updateAdapter = new WaterRecordUpdateAdapter(database);
        this.clearStatement = new ClearRecordsStatement(database);
    }

    @Override
    public final long insert(final WaterRecord record) {
        this.database.b();
        this.database.c();
        try {
            final long _result = this.insertAdapter.g(record);
            this.database.l();
            return _result;
        } finally {
            this.database.i();
        }
    }

    @Override
    public final void update(final WaterRecord record) {
        this.database.b();
        this.database.c();
        try {
            this.updateAdapter.e(record);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override
    public final void delete(final WaterRecord record) {
        this.database.b();
        this.database.c();
        try {
            this.deleteAdapter.e(record);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override
    public final void deleteAll() {
        this.database.b();
        final v1.f _stmt = this.clearStatement.a();
        this.database.c();
        try {
            _stmt.l();
            this.database.l();
        } finally {
            this.database.i();
            this.clearStatement.c(_stmt);
        }
    }

    @Override
    public final ArrayList getRecords(final boolean lightString) {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final d0_2 _statement = d0_2.g(2, _sql);
        final long _tmp = lightString ? 1L : 0L;
        _statement.w(1, _tmp);
        final long _tmp_1 = lightString ? 1L : 0L;
        _statement.w(2, _tmp_1);
        this.database.b();
        final Cursor _cursor = this.database.k(_statement);
        try {
            final int _cursorIndexOfId = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfIcon = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfName = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfAmount = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfWater = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfWaterPercent = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfTime = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfDrinksId = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final ArrayList<WaterRecord> _result = new ArrayList<WaterRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WaterRecord _item;
                _item = new WaterRecord();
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
                final long _tmpAmount;
                _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                _item.setAmount(_tmpAmount);
                final long _tmpWater;
                _tmpWater = _cursor.getLong(_cursorIndexOfWater);
                _item.setWater(_tmpWater);
                final float _tmpWaterPercent;
                _tmpWaterPercent = _cursor.getFloat(_cursorIndexOfWaterPercent);
                _item.setWaterPercent(_tmpWaterPercent);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final Integer _tmpDrinksId;
                if (_cursor.isNull(_cursorIndexOfDrinksId)) {
                    _tmpDrinksId = null;
                } else {
                    _tmpDrinksId = _cursor.getInt(_cursorIndexOfDrinksId);
                }
                _item.setDrinksId(_tmpDrinksId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.n();
        }
    }

    @Override
    public final WaterRecord getRecordById(final long id) {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final d0_2 _statement = d0_2.g(1, _sql);
        int _argIndex = 1;
        _statement.w(_argIndex, id);
        this.database.b();
        final Cursor _cursor = this.database.k(_statement);
        try {
            final int _cursorIndexOfId = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfIcon = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfName = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfAmount = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfWater = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfWaterPercent = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfTime = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfDrinksId = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final WaterRecord _result;
            if (_cursor.moveToFirst()) {
                _result = new WaterRecord();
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
                final long _tmpAmount;
                _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                _result.setAmount(_tmpAmount);
                final long _tmpWater;
                _tmpWater = _cursor.getLong(_cursorIndexOfWater);
                _result.setWater(_tmpWater);
                final float _tmpWaterPercent;
                _tmpWaterPercent = _cursor.getFloat(_cursorIndexOfWaterPercent);
                _result.setWaterPercent(_tmpWaterPercent);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final Integer _tmpDrinksId;
                if (_cursor.isNull(_cursorIndexOfDrinksId)) {
                    _tmpDrinksId = null;
                } else {
                    _tmpDrinksId = _cursor.getInt(_cursorIndexOfDrinksId);
                }
                _result.setDrinksId(_tmpDrinksId);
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
    public final WaterRecord getRecordAt(final long time) {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final d0_2 _statement = d0_2.g(1, _sql);
        int _argIndex = 1;
        _statement.w(_argIndex, time);
        this.database.b();
        final Cursor _cursor = this.database.k(_statement);
        try {
            final int _cursorIndexOfId = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfIcon = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfName = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfAmount = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfWater = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfWaterPercent = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfTime = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfDrinksId = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final WaterRecord _result;
            if (_cursor.moveToFirst()) {
                _result = new WaterRecord();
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
                final long _tmpAmount;
                _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                _result.setAmount(_tmpAmount);
                final long _tmpWater;
                _tmpWater = _cursor.getLong(_cursorIndexOfWater);
                _result.setWater(_tmpWater);
                final float _tmpWaterPercent;
                _tmpWaterPercent = _cursor.getFloat(_cursorIndexOfWaterPercent);
                _result.setWaterPercent(_tmpWaterPercent);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final Integer _tmpDrinksId;
                if (_cursor.isNull(_cursorIndexOfDrinksId)) {
                    _tmpDrinksId = null;
                } else {
                    _tmpDrinksId = _cursor.getInt(_cursorIndexOfDrinksId);
                }
                _result.setDrinksId(_tmpDrinksId);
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
    public final ArrayList getRecordsBetween(final long start, final long end, final boolean lightString) {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final d0_2 _statement = d0_2.g(4, _sql);
        int _argIndex = 1;
        _statement.w(_argIndex, start);
        _argIndex = 2;
        _statement.w(_argIndex, end);
        _argIndex = 3;
        final long _tmp = lightString ? 1L : 0L;
        _statement.w(_argIndex, _tmp);
        _argIndex = 4;
        final long _tmp_1 = lightString ? 1L : 0L;
        _statement.w(_argIndex, _tmp_1);
        this.database.b();
        final Cursor _cursor = this.database.k(_statement);
        try {
            final int _cursorIndexOfId = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfIcon = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfName = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfAmount = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfWater = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfWaterPercent = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfTime = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfDrinksId = b_2.a(_cursor, AppHelper.decodeString("", ""));
            final ArrayList<WaterRecord> _result = new ArrayList<WaterRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WaterRecord _item;
                _item = new WaterRecord();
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
                final long _tmpAmount;
                _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
                _item.setAmount(_tmpAmount);
                final long _tmpWater;
                _tmpWater = _cursor.getLong(_cursorIndexOfWater);
                _item.setWater(_tmpWater);
                final float _tmpWaterPercent;
                _tmpWaterPercent = _cursor.getFloat(_cursorIndexOfWaterPercent);
                _item.setWaterPercent(_tmpWaterPercent);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final Integer _tmpDrinksId;
                if (_cursor.isNull(_cursorIndexOfDrinksId)) {
                    _tmpDrinksId = null;
                } else {
                    _tmpDrinksId = _cursor.getInt(_cursorIndexOfDrinksId);
                }
                _item.setDrinksId(_tmpDrinksId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.n();
        }
    }

    @Override
    public final int getCount() {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final d0_2 _statement = d0_2.g(0, _sql);
        this.database.b();
        final Cursor _cursor = this.database.k(_statement);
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
    public final long getLatestTimestamp() {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final d0_2 _statement = d0_2.g(0, _sql);
        this.database.b();
        final Cursor _cursor = this.database.k(_statement);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.n();
        }
    }
}
