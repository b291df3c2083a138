package app.player;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

/**
 * What the device has: a navigation bar on screen when it has no hardware back key.
 */
public final class DeviceConfig {
    public static final boolean hasNavigationBar = !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

    private DeviceConfig() {
    }
}
