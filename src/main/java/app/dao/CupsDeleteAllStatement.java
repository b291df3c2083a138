package app.dao;

import app.helper.AppHelper;

import app.background.b0_2;

public final class CupsDeleteAllStatement extends s1.f0_2 {
    public CupsDeleteAllStatement(final b0_2 db) {
        super(db);
    }

    @Override
    public String b() {
        AppHelper.decodeString("", "");
        return AppHelper.decodeString("", "");
    }
}
