/*
 * Switches an activity's window between a hidden-UI state and a normal one by setting window and
 * system UI flags. It tracks the state in uiVisible and reports changes to an optional listener.
 */
package app.player;

import android.app.Activity;
import android.telephony.TelephonyManager;

import app.video.ui.PlayerState;

import app.context.AppContextHolder;

public final class FullscreenController {
    public final Activity activity;

    public FullscreenListener listener;
    public boolean uiVisible = true;

    public FullscreenController(Activity activity) {
        this.activity = activity;
    }

    /**
     * When notify is false the listener is told false; when true the flags still change but no
     * callback fires.
     */
    public void hideUi(boolean notify) {
        uiVisible = false;
        applyUiFlags(false);

        if (!notify) {
            FullscreenListener l = listener;
            // The listener must be a PlayerState.FullscreenHandler, or this cast throws.
            if (l != null) ((PlayerState.FullscreenHandler) l).onUiVisibilityChanged(false);
        }
    }

    public void showUi( boolean notify) {
        uiVisible = true;

        // Here notify works the other way: true skips the flag change, and the listener is told on
        // every call.
        if (!notify) applyUiFlags(true);

        FullscreenListener l = listener;
        if (l != null) ((PlayerState.FullscreenHandler) l).onUiVisibilityChanged(true);
    }

    public void applyUiFlags(boolean visible) {
        Activity a = activity;
        int flags;
        int uiFlags;

        if (!visible) {
            a.getWindow().addFlags(1024);
            boolean result = DeviceConfig.hasNavigationBar;
            ((TelephonyManager) AppContextHolder.context.getSystemService("phone")).getPhoneType();
            uiFlags = 515;
            flags = 3332;

        } else {
            a.getWindow().clearFlags(1024);
            uiFlags = 512;
            flags = 1280;
        }

        // The extra bits apply only when there is a navigation bar: hiding then sets 3332 | 515 =
        // 3847, and showing sets 1280 | 512 = 1792.
        if (DeviceConfig.hasNavigationBar) {
            flags |= uiFlags;
        }

        a.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public interface FullscreenListener {

    }
}
