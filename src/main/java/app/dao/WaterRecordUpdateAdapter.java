/*
 * Room adapter that rewrites a stored WaterRecord using SQL text from AppHelper.decodeString. bind
 * fills parameters 1 to 8 in the same order the insert adapter uses, then binds the id once more
 * at position 9. A null id becomes SQL NULL at both positions 1 and 9.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.helper.AppHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;

public final class WaterRecordUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public WaterRecordUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return AppHelper.decodeString("",
                       "");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, final Object entityObj) {
        final WaterRecord value = (WaterRecord)entityObj;
        if (value.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.getId());
        }
        if (value.getIcon() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getIcon());
        }
        if (value.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getName());
        }
        statement.bindLong(4, value.getAmount());
        statement.bindLong(5, value.getWater());
        statement.bindDouble(6, value.getWaterPercent());
        statement.bindLong(7, value.getTime());
        if (value.getDrinksId() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, value.getDrinksId());
        }
        // The id is bound a second time after the eight column values, so the order of parameters
        // 1 to 8 has to stay in step with the insert adapter's bind.
        if (value.getId() == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, value.getId());
        }
    }
}
