package app.dao;

import app.analytics.StringUtils;

public final class LongPrefs extends StringUtils {
    public static final Long getStoredLong() {
        String defaultValue = yc.b_2.E("", "");
        String str = StringUtils.getString(yc.b_2.E("", ""), defaultValue);
        if (!str.isEmpty()) {
            defaultValue = str;
        }
        return Long.parseLong(defaultValue);
    }
}
