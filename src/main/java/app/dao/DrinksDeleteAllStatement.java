package app.dao;

import app.background.b0_2;
import app.background.f0_2;

public final class DrinksDeleteAllStatement extends f0_2 {
  public DrinksDeleteAllStatement(final b0_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    final String _query = yc.b_2.E("", "");
    return _query;
  }
}
