package window;

import android.app.Activity;
import android.view.WindowManager;

/** Lets a screen's window draw the system bars' backgrounds, so the status-bar colour set next applies. */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void setup(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
}
