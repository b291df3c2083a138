/*
 * Implements WaterRecordDao for WaterRecord rows on a Room database. Writes go through three
 * entity adapters and one shared clear statement, all built once in the constructor against the
 * same database, and each write runs inside its own transaction. Reads acquire a pooled
 * RoomSQLiteQuery whose SQL text comes from AppHelper.decodeString, bind their arguments by
 * position, and map cursor columns onto WaterRecord setters. Every DAO method calls
 * assertNotMainThread before it touches the database. Cursors, pooled queries and acquired
 * statements are handed back in finally blocks, so they are released on both success and failure.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.helper.AppHelper;

import android.database.Cursor;

import java.util.ArrayList;

import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;

public final class WaterRecordDao2 implements WaterRecordDao {
    /**
     * The adapters and the clear statement are all created with this same database, so their
     * writes join the transactions that the methods below begin and end on it.
     */
    public final RoomDatabase database;
    public final WaterRecordInsertAdapter insertAdapter;

    public final WaterRecordDeleteAdapter deleteAdapter;

    public final WaterRecordUpdateAdapter updateAdapter;

    /**
     * Compiled once and reused, so each acquire in deleteAll must be matched by a release on this
     * same object.
     */
    public final ClearRecordsStatement clearStatement;

    public WaterRecordDao2(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new WaterRecordInsertAdapter(database);
        this.deleteAdapter = new WaterRecordDeleteAdapter(database);
        this.updateAdapter = new WaterRecordUpdateAdapter(database);
        this.clearStatement = new ClearRecordsStatement(database);
    }

    /**
     * Returns the row id reported by the insert adapter. If the adapter throws,
     * setTransactionSuccessful is skipped and endTransaction in finally rolls the insert back.
     */
    @Override
    public final long insert(final WaterRecord record) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            final long _result = this.insertAdapter.insertAndReturnId(record);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The update adapter binds every column plus the id again. The affected-row count from handle
     * is discarded, so a record with no matching row changes nothing and reports no error.
     */
    @Override
    public final void update(final WaterRecord record) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(record);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The delete adapter binds only the record's id, so the other fields of the passed record play
     * no part in which row is removed.
     */
    @Override
    public final void delete(final WaterRecord record) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(record);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The statement is acquired before the transaction begins and released after it ends. Because
     * the release sits in the finally block, the shared statement is handed back even when
     * execution throws.
     */
    @Override
    public final void deleteAll() {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(_stmt);
        }
    }

    /**
     * The list is declared as a raw ArrayList but holds only WaterRecord objects. It is empty when
     * the query returns no rows.
     */
    @Override
    public final ArrayList getRecords(final boolean lightString) {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // The same flag fills both placeholders. For example, true binds 1 to parameters 1 and 2,
        // and false binds 0 to both.
        final long _tmp = lightString ? 1L : 0L;
        _statement.bindLong(1, _tmp);
        final long _tmp_1 = lightString ? 1L : 0L;
        _statement.bindLong(2, _tmp_1);
        this.database.assertNotMainThread();
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the result set lacks a named column, so the query text and these names
            // must agree.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfWater = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfWaterPercent = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfDrinksId = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            // The capacity is taken from the cursor's row count, so the list does not need to grow
            // while it is filled.
            final ArrayList<WaterRecord> _result = new ArrayList<WaterRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WaterRecord _item;
                _item = new WaterRecord();
                final Integer _tmpId;
                // Only id, icon, name and drinksId are checked for SQL NULL and mapped to Java
                // null. The remaining columns are read straight into primitives.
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
                // Amount, water and time are read with getLong and waterPercent with getFloat,
                // with no null check.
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
            // The cursor is closed first, then the query is released back to Room's pool. This
            // runs even when a column lookup or a setter throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds the id as the only argument and maps only the first row. It returns null when the
     * query yields no row, so callers must handle null.
     */
    @Override
    public final WaterRecord getRecordById(final long id) {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.database.assertNotMainThread();
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfWater = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfWaterPercent = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfDrinksId = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final WaterRecord _result;
            // When moveToFirst returns false the result is null. Any rows after the first are
            // ignored.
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
            _statement.release();
        }
    }

    /**
     * Uses the same single-row mapping as getRecordById, with the time as the only bound argument.
     * It returns whichever row the query yields first, or null when there is none.
     */
    @Override
    public final WaterRecord getRecordAt(final long time) {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        this.database.assertNotMainThread();
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfWater = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfWaterPercent = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfDrinksId = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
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
            _statement.release();
        }
    }

    /**
     * Binds four arguments in order: start, end, then the flag twice. For example, start 1000, end
     * 2000 and a false flag bind (1000, 2000, 0, 0).
     */
    @Override
    public final ArrayList getRecordsBetween(final long start, final long end, final boolean lightString) {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, start);
        _argIndex = 2;
        _statement.bindLong(_argIndex, end);
        _argIndex = 3;
        final long _tmp = lightString ? 1L : 0L;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 4;
        final long _tmp_1 = lightString ? 1L : 0L;
        _statement.bindLong(_argIndex, _tmp_1);
        this.database.assertNotMainThread();
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfWater = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfWaterPercent = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfDrinksId = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            // Rows are mapped exactly as in getRecords. The result is empty when no row matches.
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
            _statement.release();
        }
    }

    /**
     * Reads column 0 of the first row as an int. It returns 0 when the cursor has no row at all.
     */
    @Override
    public final int getCount() {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = this.database.query(_statement);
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
            _statement.release();
        }
    }

    /**
     * Reads column 0 of the first row as a long. It falls back to 0 when no row comes back, so an
     * empty result looks the same as a stored value of 0.
     */
    @Override
    public final long getLatestTimestamp() {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = this.database.query(_statement);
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
            _statement.release();
        }
    }
}
