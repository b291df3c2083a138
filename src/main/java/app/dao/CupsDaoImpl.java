/*
 * Reads and writes Cups rows through a Room database. Insert, update and delete each hand the
 * entity to a dedicated adapter inside a transaction. deleteAll runs a shared prepared statement
 * in a transaction. getAllRecords, getAll, getById and countRecords run pooled queries and map the
 * rows, creating each Cups with its no-argument constructor and filling it through setters. The
 * SQL text and column names come from AppHelper.decodeString, and every method requires a
 * background thread through assertNotMainThread.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.helper.AppHelper;

import android.database.Cursor;

import java.util.ArrayList;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;

public final class CupsDaoImpl implements CupsDao {
    /**
     * The shared database. All four helper objects are built on it, so they run in the same
     * transactions as this DAO.
     */
    public final RoomDatabase __db;

    public final CupsInsertionAdapter __insertionAdapterOfCups;

    public final CupsDeleteAdapter __deleteAdapterOfCups;

    public final CupsUpdateAdapter __updateAdapterOfCups;

    /**
     * A reusable prepared statement that deleteAll acquires before each run and releases
     * afterwards.
     */
    public final CupsDeleteAllStatement __deleteAllStatement;

    public CupsDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCups = new CupsInsertionAdapter(__db);
        this.__deleteAdapterOfCups = new CupsDeleteAdapter(__db);
        this.__updateAdapterOfCups = new CupsUpdateAdapter(__db);
        this.__deleteAllStatement = new CupsDeleteAllStatement(__db);
    }

    /**
     * Returns the row id reported by the insertion adapter. The transaction is committed in the
     * finally block before the id reaches the caller.
     */
    @Override
    public long insertAndReturnId(final Cups cups) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfCups.insertAndReturnId(cups);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The update is marked successful only if handle returns normally; otherwise endTransaction
     * leaves it uncommitted.
     */
    @Override
    public void update(final Cups cups) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfCups.handle(cups);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The delete adapter binds only the entity's id, so the other fields of cups do not affect
     * which row the statement targets.
     */
    @Override
    public void delete(final Cups cups) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__deleteAdapterOfCups.handle(cups);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns all result rows as a raw ArrayList of Cups. It is empty when the query returns
     * nothing.
     */
    @Override
    public ArrayList getAllRecords() {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotMainThread();
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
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
                // amount and location are read as primitives without a NULL check. A mapped Cups
                // therefore always has numeric values here, unlike id and icon.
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
            _statement.release();
        }
    }

    /**
     * A null id is bound as SQL NULL instead of being rejected. The method returns null when no
     * row comes back and reads only the first row otherwise.
     */
    @Override
    public Cups getById(final Integer id) {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        this.__db.assertNotMainThread();
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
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
            _statement.release();
        }
    }

    /**
     * Reads the integer in column 0 of the first result row. An empty result gives 0.
     */
    @Override
    public int countRecords() {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotMainThread();
        final Cursor _cursor = this.__db.query(_statement);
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
     * Maps rows in the same way as getAllRecords; the two methods differ only in the SQL text each
     * one decodes.
     */
    @Override
    public ArrayList getAll() {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotMainThread();
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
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
            _statement.release();
        }
    }

    /**
     * The statement is acquired before the transaction begins. In the finally block it is released
     * only after endTransaction, so it returns to its owner even if the delete throws. The number
     * of deleted rows that executeUpdateDelete returns is discarded.
     */
    @Override
    public void deleteAll() {
        this.__db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.__deleteAllStatement.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteAllStatement.release(_stmt);
        }
    }
}
