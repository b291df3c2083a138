/*
 * Binds an Achievement to an update statement whose SQL comes from AppHelper.decodeString.
 * AchievementDaoImpl.update passes entities here through EntityDeletionOrUpdateAdapter.handle.
 * Positions 1 to 7 use the same order and encoding as AchievementInsertionAdapter, so a row
 * written by either adapter is laid out the same way.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.helper.AppHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;

public final class AchievementUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public AchievementUpdateAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return AppHelper.decodeString("", "");
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Object value) {
        // Only Achievement objects may be passed; any other type fails this cast.
        final Achievement entity = (Achievement)value;
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getId());
        }
        if (entity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getName());
        }
        if (entity.getTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getTitle());
        }
        if (entity.getTit_v() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getTit_v());
        }
        if (entity.getIcon() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getIcon());
        }
        if (entity.getType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getType());
        }
        // The flag is stored as 1 or 0, as in the insertion adapter.
        final int _tmp = entity.getReach() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // The id is bound a second time, at position 8, so the statement receives eight arguments.
        // A null id binds NULL here as well.
        if (entity.getId() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, entity.getId());
        }
    }
}
