package app.dao;

import app.helper.AppHelper;

import app.background.b0_2;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;

public final class CupsInsertionAdapter extends s1.h_2 {
    public CupsInsertionAdapter(final b0_2 db) {
        super(db);
    }

    @Override
    public String b() {
        return AppHelper.decodeString("", "");
    }

    @Override
    public void d(final v1.f statement, final Object value) {
        final Cups entity = (Cups)value;
        if (entity.getId() == null) {
            statement.M(1);
        } else {
            statement.w(1, entity.getId());
        }
        if (entity.getIcon() == null) {
            statement.M(2);
        } else {
            statement.k(2, entity.getIcon());
        }
        statement.w(3, entity.getAmount());
        statement.w(4, entity.getLocation());
    }
}
