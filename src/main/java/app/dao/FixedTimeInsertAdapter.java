package app.dao;

import app.background.b0_2;

import britetro.watertracker.waterreminder.drinkwaterapp.data.FixedTime;

public final class FixedTimeInsertAdapter extends s1.h_2 {
  public FixedTimeInsertAdapter(final b0_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    return yc.b_2.E("", "");
  }

  @Override
  public final void d(final v1.f statement, final Object o) {
    final FixedTime entity = (FixedTime) o;
    if (entity.getId() == null) {
      statement.M(1);
    } else {
      statement.w(1, entity.getId());
    }
    if (entity.getTime() == null) {
      statement.M(2);
    } else {
      statement.k(2, entity.getTime());
    }
    final int _tmp;
    _tmp = entity.getSelected() ? 1 : 0;
    statement.w(3, (long)_tmp);
  }
}
