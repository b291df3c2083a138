package app.dao;

import app.helper.AppHelper;

import app.background.b0_2;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;

public final class CupsDeleteAdapter extends s1.h_2 {
    public CupsDeleteAdapter(final b0_2 db) {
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
    }
}
