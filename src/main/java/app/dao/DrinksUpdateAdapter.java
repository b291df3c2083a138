/*
 * Describes the Drinks update for Room, driven by DrinksDaoImpl.updateDrink through handle.
 * Positions 1 to 7 carry the same values in the same order as the insert adapter. Position 8
 * carries the id a second time. Any change to the column list has to be mirrored in both adapters.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.helper.AppHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;

public final class DrinksUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public DrinksUpdateAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // bind fills eight positions, so this text must take eight arguments in that order.
    return AppHelper.decodeString("", "");
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object o) {
    // The cast fails with ClassCastException for anything other than a Drinks.
    final Drinks entity = (Drinks) o;
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getId());
    }
    if (entity.getIcon() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getIcon());
    }
    if (entity.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getName());
    }
    // The float fields are widened to double for bindDouble.
    statement.bindDouble(4, (double)entity.getWaterPercent());
    statement.bindDouble(5, (double)entity.getDefaultPercent());
    final int _tmp;
    // The active flag is bound as 1 or 0.
    _tmp = entity.getActive() ? 1 : 0;
    statement.bindLong(6, (long)_tmp);
    statement.bindLong(7, (long)(entity.getLocation()));
    // The id is bound again at position 8. A null id binds NULL here too, just as it does at
    // position 1.
    if (entity.getId() == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, entity.getId());
    }
  }
}
