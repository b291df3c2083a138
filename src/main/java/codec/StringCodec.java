package codec;

import app.helper.AppHelper;

/**
 * AppHelper's hidden-string decoder under the name the profile, drinks and policy screens call it by (as
 * util.AppUtils is for the background tasks): it decodes nothing itself.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decodeString(String str, String key) {
        return AppHelper.decodeString(str, key);
    }
}
