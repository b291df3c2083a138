package app.background;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * A task posted or started by the screens, chosen by its mode. Mode 7 (DefaultDataSeeder.showKeyboard):
 * focus the EditText and show the soft keyboard for it.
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
            default:
                break;
        }
    }
}
