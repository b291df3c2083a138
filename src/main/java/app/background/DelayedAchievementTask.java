package app.background;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.history.TodayFragment;

/**
 * A task posted or started by the screens, chosen by its mode. Mode 7 (DefaultDataSeeder.showKeyboard):
 * focus the EditText and show the soft keyboard for it. Modes 8 (DebugActivity) and 12 (SplashActivity):
 * recompute the achievements (StartupTask: the AppHelper update*Achievements family).
 */
public final class DelayedAchievementTask implements Runnable {
    public final Object target;
    public final int mode;

    public DelayedAchievementTask(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 7: {
                EditText editText = (EditText) target;
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }
            case 8:
                // DebugActivity, after its test records: recompute the achievements, in debug mode.
                new app.dao.StartupTask(new app.helper.AppHelper(), true).run();
                break;
            case 12:
                // SplashActivity at start: recompute the achievements from the records and goals.
                new app.dao.StartupTask(new app.helper.AppHelper(), false).run();
                break;
            case 15: {
                TodayFragment fragment = (TodayFragment) target;
                if (fragment.isAdded()) {
                    fragment.animateWaterLevel(0, true);
                }
                break;
            }
            default:
                break;
        }
    }
}
