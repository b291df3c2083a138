/*
 * Decodes two string keys once, at class initialization, and exposes them next to a singleton
 * instance.
 */
package app.support;

import app.helper.AppHelper;

public final class Constants {

    public static final Constants INSTANCE;

    public static final String keyOne = AppHelper.decodeString("", "");

    public static final String keyTwo = AppHelper.decodeString("", "");

    static {
        INSTANCE = new Constants();
    }
}
