/*
 * Describes the FixedTime insert for Room. bind fills three positions: id, time and a selected
 * flag. FixedTimeDaoImpl.insertFixedTime runs it through insertAndReturnId, so the statement text
 * must take these three arguments in this order.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.helper.AppHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.data.FixedTime;

public final class FixedTimeInsertAdapter extends EntityInsertionAdapter {
  public FixedTimeInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return AppHelper.decodeString("", "");
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object o) {
    final FixedTime entity = (FixedTime) o;
    // A null id or time is bound as SQL NULL instead of a default value.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getId());
    }
    if (entity.getTime() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getTime());
    }
    final int _tmp;
    // Bound as 1 or 0; the DAO's read maps any non-zero value back to true.
    _tmp = entity.getSelected() ? 1 : 0;
    statement.bindLong(3, (long)_tmp);
  }
}
