/*
 * Reads a stored string through StringUtils.getString, keeps the fallback text when the stored
 * value is empty, and parses the result as a Long.
 */
package app.dao;

import app.analytics.StringUtils;
import app.helper.AppHelper;

public final class LongPrefs {
    public static final Long getStoredLong() {
        String defaultValue = AppHelper.decodeString("", "");
        String str = StringUtils.getString(AppHelper.decodeString("", ""), defaultValue);
        if (!str.isEmpty()) {
            defaultValue = str;
        }
        // Long.parseLong throws NumberFormatException when the chosen text is not a decimal long.
        return Long.parseLong(defaultValue);
    }
}
