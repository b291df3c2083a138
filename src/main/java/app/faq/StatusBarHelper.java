package app.faq;

import android.app.Activity;
import android.view.Window;

import app.util.CommonUtils;

public final class StatusBarHelper {

    /**
     * A null activity is ignored.
     */
    public static void setStatusBar(Activity activity, int i, boolean z) {
        if (activity != null) {
            Window window = activity.getWindow();
            // Draw the system bar backgrounds so the status bar color applies
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(i);
            // 8192 requests dark status bar icons, 256 a stable layout
            activity.getWindow().getDecorView().setSystemUiVisibility(z ? 8192 : 256);
        }
    }

    public static void releaseBanner() {
        CommonUtils.checkInitialized();
        if (CommonUtils.faqConfig.listener != null) {
            CommonUtils.checkInitialized();
            CommonUtils.faqConfig.listener.getClass();
        }
    }
}
