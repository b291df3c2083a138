package app.dao;

import app.background.b0_2;
import app.background.f0_2;
import app.helper.AppHelper;

public final class ClearRecordsStatement extends f0_2 {
    public ClearRecordsStatement(b0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        AppHelper.decodeString("", "");
        final String _query = AppHelper.decodeString("", "");
        return _query;
    }
}
