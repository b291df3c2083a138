package app.dao;

import app.background.b0_2;
import app.background.h_2;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;

public final class WaterRecordDeleteAdapter extends h_2 {

    public WaterRecordDeleteAdapter(b0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return AppHelper.decodeString("", "");
    }

    @Override
    public final void d(v1.f statement, final Object entityObj) {
        final WaterRecord value = (WaterRecord)entityObj;
        if (value.getId() == null) {
            statement.M(1);
        } else {
            statement.w(1, value.getId());
        }
    }
}
