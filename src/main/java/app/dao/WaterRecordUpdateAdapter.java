package app.dao;

import app.background.b0_2;
import app.background.h_2;
import app.helper.AppHelper;
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord;

public final class WaterRecordUpdateAdapter extends h_2 {
    public WaterRecordUpdateAdapter(b0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return AppHelper.decodeString("",
                       "");
    }

    @Override
    public final void d(v1.f statement, final Object entityObj) {
        final WaterRecord value = (WaterRecord)entityObj;
        if (value.getId() == null) {
            statement.M(1);
        } else {
            statement.w(1, value.getId());
        }
        if (value.getIcon() == null) {
            statement.M(2);
        } else {
            statement.k(2, value.getIcon());
        }
        if (value.getName() == null) {
            statement.M(3);
        } else {
            statement.k(3, value.getName());
        }
        statement.w(4, value.getAmount());
        statement.w(5, value.getWater());
        statement.r(6, value.getWaterPercent());
        statement.w(7, value.getTime());
        if (value.getDrinksId() == null) {
            statement.M(8);
        } else {
            statement.w(8, value.getDrinksId());
        }
        if (value.getId() == null) {
            statement.M(9);
        } else {
            statement.w(9, value.getId());
        }
    }
}
