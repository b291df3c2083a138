/*
 * Reads a package's enabled setting from PackageManager, returning false for a null context, an
 * empty name or an unknown package.
 */
package app.player;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageStateChecker {

    public static boolean isAppEnabled(Context context, String packageName) {
        if (context != null && !packageName.isEmpty()) {
            PackageManager packageManager = context.getPackageManager();
            try {
                int settings = packageManager.getApplicationEnabledSetting(packageName);
                // Only 0 and 1, PackageManager's default and explicitly enabled states, count as
                // enabled; any disabled state returns false.
                if (settings != 0 && settings != 1) {
                    return false;
                }
                return true;
            } catch (IllegalArgumentException | NullPointerException e) {
                // unknown package: treated as not enabled
            }
        }
        return false;
    }
}
