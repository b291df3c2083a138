package ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import app.helper.AppHelper;

public final class PackageUtils {
    public static final String TAG = NativeBannerAd.class.getName();

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Throwable throwable) {
        }
        if (packageInfo == null) {
            Log.e(AppHelper.decodeString("", ""), AppHelper.decodeString("", "") + packageName);
            return false;
        }
        return true;
    }
}
