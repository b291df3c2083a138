package app.background;

import android.animation.ValueAnimator;

import app.history.AnimationEndListener;
import app.history.AnimationUpdateHandler;
import app.history.GuideFragment;

/** A task that a screen posts or runs on a thread to reload what it shows; the kind picks the screen. */
public final class ReloadTask implements Runnable {
    public final Object target;
    public final int kind;

    public ReloadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                // The guide's advice page: the goal is computed; count the progress up to 100 %,
                // then the page moves on by itself (AnimationEndListener).
                GuideFragment guide = (GuideFragment) target;
                guide.dataLoaded = true;
                ValueAnimator animator = ValueAnimator.ofInt(0, 100);
                animator.setDuration(2000L);
                animator.addUpdateListener(new AnimationUpdateHandler(guide, 0));
                animator.addListener(new AnimationEndListener(guide));
                animator.start();
                break;
            }
            default:
                break;
        }
    }
}
