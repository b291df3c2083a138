/*
 * When an animation ends, sets the activity's exitState to 3 before calling onBackPressed, so the
 * value is already in place while back handling runs. Any exception is printed and swallowed.
 */
package app.tts.notfound;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zj.lib.tts.ui.notts.TTSNotFoundActivity;

public final class CloseAnimationListener extends AnimatorListenerAdapter {
    public final TTSNotFoundActivity activity;

    public CloseAnimationListener(TTSNotFoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        try {
            this.activity.exitState = 3;
            activity.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
