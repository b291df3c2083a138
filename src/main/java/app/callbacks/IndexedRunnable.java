package app.callbacks;

import app.history.TodayFragment;
import kotlin.jvm.internal.Ref;

/**
 * Main-thread step of a background task, chosen by its index. Index 6 (DrinkRecordTask, after a drink was
 * measured): Today's water rises by the drink's water amount.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object target;
    public final Object arg;

    public IndexedRunnable(int index, Object target, Object arg) {
        this.index = index;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (index == 6) {
            TodayFragment fragment = (TodayFragment) target;
            if (fragment.isAdded()) {
                fragment.animateWaterLevel(((Ref.IntRef) arg).element, false);
            }
        }
    }
}
