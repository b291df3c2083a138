/*
 * Supplies Room with one reusable SQL statement whose text comes from AppHelper.decodeString;
 * WaterRecordDao2.deleteAll acquires it, executes it as an update/delete, then releases it.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import app.helper.AppHelper;

public final class ClearRecordsStatement extends SharedSQLiteStatement {
    public ClearRecordsStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        AppHelper.decodeString("", "");
        final String _query = AppHelper.decodeString("", "");
        return _query;
    }
}
