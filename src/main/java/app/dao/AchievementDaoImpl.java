/*
 * Reads and writes Achievement rows through a Room database. update and insertAndReturnId hand the
 * entity to the matching adapter inside a transaction. findByName, findByReach and getAll acquire
 * a pooled RoomSQLiteQuery, bind any argument, run it, and turn each cursor row into an
 * Achievement with the seven-argument constructor. The SQL text and every column name come from
 * AppHelper.decodeString. Each method calls assertNotMainThread before it touches the database, so
 * callers must run these methods on a background thread.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import app.helper.AppHelper;

import android.database.Cursor;

import java.util.ArrayList;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;

public final class AchievementDaoImpl implements AchievementDao {
    /**
     * The database handed to both adapters in the constructor. Every method checks the calling
     * thread on it and runs its transactions or queries through it.
     */
    public final RoomDatabase __db;

    /**
     * Binds an Achievement to the insert statement; only insertAndReturnId uses it.
     */
    public final AchievementInsertionAdapter __insertionAdapterOfAchievement;

    /**
     * Binds an Achievement to the update statement; only update uses it.
     */
    public final AchievementUpdateAdapter __updateAdapterOfAchievement;

    /**
     * Both adapters are built once here and kept for the life of this object, so repeated writes
     * go through the same adapter instances.
     */
    public AchievementDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAchievement = new AchievementInsertionAdapter(__db);
        this.__updateAdapterOfAchievement = new AchievementUpdateAdapter(__db);
    }

    /**
     * Marks the transaction successful only if handle returns normally. If handle throws,
     * endTransaction in the finally block ends the transaction without that mark, so the write is
     * not committed.
     */
    @Override
    public void update(final Achievement achievement) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfAchievement.handle(achievement);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The adapter returns the inserted row id. It is held in _result while the transaction is
     * marked successful, and the finally block commits before the value reaches the caller.
     */
    @Override
    public long insertAndReturnId(final Achievement achievement) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfAchievement.insertAndReturnId(achievement);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the first matching row as an Achievement, or null when the query returns no rows.
     * Any further rows are ignored.
     */
    @Override
    public Achievement findByName(final String name) {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        // The second argument, 1, is the number of bind slots. It matches the single bindString
        // below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // SQLite bind positions start at 1, so the name fills the first placeholder of the query.
        _statement.bindString(_argIndex, name);
        this.__db.assertNotMainThread();
        final Cursor _cursor = this.__db.query(_statement);
        try {
            // Column positions are looked up by name once, before any row is read.
            // getColumnIndexOrThrow throws if the result lacks one of the seven columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfTitV = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfReach = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final Achievement _result;
            // moveToFirst returns false on an empty result. That case is the only way this method
            // returns null.
            if (_cursor.moveToFirst()) {
                final Integer _tmpId;
                // The id is read into a nullable Integer. A NULL column therefore stays null
                // instead of becoming the 0 that getInt would give.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpTit_v;
                if (_cursor.isNull(_cursorIndexOfTitV)) {
                    _tmpTit_v = null;
                } else {
                    _tmpTit_v = _cursor.getString(_cursorIndexOfTitV);
                }
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                // The reach flag is stored as an integer, and any nonzero value maps to true. For
                // example, a stored 1 gives true and 0 gives false.
                final boolean _tmpReach;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfReach);
                _tmpReach = _tmp != 0;
                _result = new Achievement(_tmpId, _tmpName, _tmpTitle, _tmpTit_v, _tmpIcon, _tmpType, _tmpReach);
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
     * Returns every matching row as a raw ArrayList of Achievement objects. It is empty, never
     * null, when nothing matches.
     */
    @Override
    public ArrayList findByReach(final boolean reach) {
        AppHelper.decodeString("", "");
        final String _sql = AppHelper.decodeString("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // SQLite has no boolean type, so the flag is bound as 1 or 0. For example, reach = true
        // binds 1.
        final int _tmp = reach ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        this.__db.assertNotMainThread();
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfTitV = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfReach = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            // The list is sized to the cursor's row count, so adding rows does not grow it.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (_cursor.moveToNext()) {
                final Achievement _item;
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpTit_v;
                if (_cursor.isNull(_cursorIndexOfTitV)) {
                    _tmpTit_v = null;
                } else {
                    _tmpTit_v = _cursor.getString(_cursorIndexOfTitV);
                }
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final boolean _tmpReach;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfReach);
                // Same mapping as in findByName: any nonzero stored value becomes true.
                _tmpReach = _tmp_1 != 0;
                _item = new Achievement(_tmpId, _tmpName, _tmpTitle, _tmpTit_v, _tmpIcon, _tmpType, _tmpReach);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same row mapping as findByReach but with a query that takes no arguments, hence the
     * 0 bind slots.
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
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfTitV = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final int _cursorIndexOfReach = CursorUtil.getColumnIndexOrThrow(_cursor, AppHelper.decodeString("", ""));
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Achievement _item;
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpTit_v;
                if (_cursor.isNull(_cursorIndexOfTitV)) {
                    _tmpTit_v = null;
                } else {
                    _tmpTit_v = _cursor.getString(_cursorIndexOfTitV);
                }
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final boolean _tmpReach;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfReach);
                _tmpReach = _tmp != 0;
                _item = new Achievement(_tmpId, _tmpName, _tmpTitle, _tmpTit_v, _tmpIcon, _tmpType, _tmpReach);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
