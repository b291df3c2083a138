package results;

import java.util.ArrayList;

import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups;
import britetro.watertracker.waterreminder.drinkwaterapp.ui.activity.DrinksSelectActivity;

/**
 * Background step after a screen's result, chosen by kind. Kind 3 (DrinksSelectActivity, back from
 * EditCupActivity with 608): the cups are read again and the screen shows them.
 */
public final class ActivityResultRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public ActivityResultRunnable(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        if (kind == 3) {
            DrinksSelectActivity activity = (DrinksSelectActivity) target;
            ArrayList<Cups> cups = activity.cupsDao.getAll();
            activity.cupList.clear();
            activity.cupList.addAll(cups);
            activity.handler.sendEmptyMessage(activity.loadMessageWhat);
        }
    }
}
