package app.dao;

import app.background.b0_2;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;

public final class DrinksUpdateAdapter extends s1.h_2 {
  public DrinksUpdateAdapter(final b0_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    return yc.b_2.E("", "");
  }

  @Override
  public final void d(final v1.f statement, final Object o) {
    final Drinks entity = (Drinks) o;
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
    if (entity.getName() == null) {
      statement.M(3);
    } else {
      statement.k(3, entity.getName());
    }
    statement.r(4, (double)entity.getWaterPercent());
    statement.r(5, (double)entity.getDefaultPercent());
    final int _tmp;
    _tmp = entity.getActive() ? 1 : 0;
    statement.w(6, (long)_tmp);
    statement.w(7, (long)(entity.getLocation()));
    if (entity.getId() == null) {
      statement.M(8);
    } else {
      statement.w(8, entity.getId());
    }
  }
}
