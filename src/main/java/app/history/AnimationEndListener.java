/*
 * Waits for an animation to end, then schedules DispatchTask code 11 for the guide fragment on the
 * main thread after a half-second delay.
 */
package app.history;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

import app.background.DispatchTask;
import app.helper.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public static final int defaultIndex = 0; // read by the shared dispatchers (renbezo/view, app/background) as they stand

   public final GuideFragment guide;

   @Override
   public void onAnimationEnd(Animator animation) {
      Intrinsics.checkNotNullParameter(animation, AppHelper.decodeString("", ""));
      // Posting through the main looper runs the follow-up on the UI thread whichever thread ends
      // the animation; 500L is in milliseconds.
      Handler handler = new Handler(Looper.getMainLooper());
      DispatchTask next = new DispatchTask(this.guide, 11);
      handler.postDelayed( next, 500L);
   }

   public static final int ZERO = 0;
   public AnimationEndListener(GuideFragment guide) {
      super();
      this.guide = guide;
   }
}
