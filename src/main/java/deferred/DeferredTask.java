package deferred;

import android.view.View;

import app.history.TodayFragment;
import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * A main-thread step posted with a delay, chosen by its kind. Kind 9 (TodayFragment.addWaterRecord, a second after
 * the add button was disabled): the add button takes taps again.
 */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            TodayFragment fragment = (TodayFragment) target;
            View addButton = fragment.findView(R.id.bg_add_btn);
            if (addButton != null) {
                addButton.setEnabled(true);
            }
        }
    }
}
