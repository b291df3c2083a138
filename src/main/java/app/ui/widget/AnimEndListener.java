/*
 * When the watched animation ends, posts a BackgroundTask built from the view and 10 to a new
 * main-looper Handler with a 100 ms delay, so that work runs on the main thread shortly after the
 * end.
 */
package app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

import background.BackgroundTask;

import britetro.watertracker.waterreminder.drinkwaterapp.ui.view.DrinkWaterAnimView;

public final class AnimEndListener extends AnimatorListenerAdapter {

    public final DrinkWaterAnimView view;

    public AnimEndListener(DrinkWaterAnimView view) {
        super();
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        final Handler handler = new Handler(Looper.getMainLooper());
        Long delay = 100L;
        handler.postDelayed((Runnable) new BackgroundTask(view, 10), delay);
    }

    public static final int defaultValue = 0;
}
