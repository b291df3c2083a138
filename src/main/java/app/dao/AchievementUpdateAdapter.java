package app.dao;

import app.helper.AppHelper;

import app.background.b0_2;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement;

public final class AchievementUpdateAdapter extends s1.h_2 {
    public AchievementUpdateAdapter(final b0_2 db) {
        super(db);
    }

    @Override
    public String b() {
        return AppHelper.decodeString("", "");
    }

    @Override
    public void d(final v1.f statement, final Object value) {
        final Achievement entity = (Achievement)value;
        if (entity.getId() == null) {
            statement.M(1);
        } else {
            statement.w(1, entity.getId());
        }
        if (entity.getName() == null) {
            statement.M(2);
        } else {
            statement.k(2, entity.getName());
        }
        if (entity.getTitle() == null) {
            statement.M(3);
        } else {
            statement.k(3, entity.getTitle());
        }
        if (entity.getTit_v() == null) {
            statement.M(4);
        } else {
            statement.k(4, entity.getTit_v());
        }
        if (entity.getIcon() == null) {
            statement.M(5);
        } else {
            statement.k(5, entity.getIcon());
        }
        if (entity.getType() == null) {
            statement.M(6);
        } else {
            statement.k(6, entity.getType());
        }
        final int _tmp = entity.getReach() ? 1 : 0;
        statement.w(7, _tmp);
        if (entity.getId() == null) {
            statement.M(8);
        } else {
            statement.w(8, entity.getId());
        }
    }
}
