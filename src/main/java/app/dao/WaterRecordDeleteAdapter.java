/*
 * Room adapter that removes one WaterRecord per handle call. Its SQL text comes from
 * AppHelper.decodeString, and bind fills only parameter 1 with the record's id, or SQL NULL when
 * the id is null.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.helper.AppHelper;

import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;

public final class WaterRecordDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public WaterRecordDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return AppHelper.decodeString("", "");
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, final Object entityObj) {
        final WaterRecord value = (WaterRecord)entityObj;
        if (value.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.getId());
        }
    }
}
