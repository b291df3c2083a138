package app.dao;

import app.background.b0_2;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks;

public final class DrinksInsertAdapter extends s1.h_2 {
  public DrinksInsertAdapter(final b0_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    return yc.b_2.E("IU5kRRFUbU8lIDRFPkwwQzwgIE4MT1NgKnI+bjlzMyBAYF5kIywtaRRvCGBCYB9hFGUJLDh3EnQrcgdlIGM2bhxgG2AnZSthAmwSUAtyEmUXdAksOGEQdCd2MmB+YD9vC2FDaSxuLSlXVidMO0UiIFE/RT90P18/Yj97P34/KQ==", "nmh7CMN9");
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
  }
}
