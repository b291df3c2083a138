package app.services;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether Google Play services are on this device: 0 when they are installed, 1 (missing) when not.
 */
public final class ServiceAvailability {
    public static final ServiceAvailability instance = new ServiceAvailability();

    private ServiceAvailability() {
    }

    public int getStatus(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
