/*
 * Binds a Cups entity to an update statement whose SQL comes from AppHelper.decodeString.
 * CupsDaoImpl.update reaches this adapter through EntityDeletionOrUpdateAdapter.handle. Positions
 * 1 to 4 follow the insertion adapter's order and encoding.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.helper.AppHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;

public final class CupsUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public CupsUpdateAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return AppHelper.decodeString("", "");
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Object value) {
        final Cups entity = (Cups)value;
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
        statement.bindLong(3, entity.getAmount());
        statement.bindLong(4, entity.getLocation());
        // The id is bound again at position 5, so the statement takes five arguments. A null id
        // binds NULL.
        if (entity.getId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.getId());
        }
    }
}
