/*
 * Supplies the query text for the delete-all step in FixedTimeDaoImpl, compiled once by
 * SharedSQLiteStatement and reused through acquire and release.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import app.helper.AppHelper;

public final class FixedTimeDeleteAllStatement extends SharedSQLiteStatement {
  public FixedTimeDeleteAllStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = AppHelper.decodeString("", "");
    return _query;
  }
}
