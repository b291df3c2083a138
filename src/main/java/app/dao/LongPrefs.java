package app.dao;

import app.analytics.RemoteConfigManager;
import app.helper.AppHelper;

public final class LongPrefs {
    public static final Long getStoredLong() {
        String defaultValue = AppHelper.decodeString("", "");
        String str = RemoteConfigManager.getInstance().getString(AppHelper.decodeString("", ""), defaultValue);
        if (!str.isEmpty()) {
            defaultValue = str;
        }
        return Long.parseLong(defaultValue);
    }
}
