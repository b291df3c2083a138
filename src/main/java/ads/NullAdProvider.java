/*
 * An AdHandler that overrides only getAdKey, combining a prefix from AppHelper.decodeString with
 * AdListenerInterface.formatKey(null), because it has no ad unit id.
 */
package ads;

import app.helper.AppHelper;
import mediation.AdHandler;
import mediation.AdListenerInterface;

public final class NullAdProvider extends AdHandler {

    static {
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
        AppHelper.decodeString("", "");
    }

    @Override
    public final String getAdKey() {
        return AppHelper.decodeString("", "") + AdListenerInterface.formatKey(null);
    }
}
