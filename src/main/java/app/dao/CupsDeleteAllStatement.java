/*
 * Supplies the SQL, obtained from AppHelper.decodeString, for the shared statement that
 * CupsDaoImpl.deleteAll acquires, runs with no bound arguments, and releases.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import app.helper.AppHelper;

public final class CupsDeleteAllStatement extends SharedSQLiteStatement {
    public CupsDeleteAllStatement(final RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        AppHelper.decodeString("", "");
        return AppHelper.decodeString("", "");
    }
}
