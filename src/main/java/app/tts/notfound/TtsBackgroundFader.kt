/*
 * On each animation frame, uses the animator's Int value as the alpha of a black background on the
 * activity's ly_root layout. A failed cast or lookup is printed and that frame is skipped.
 */
package app.tts.notfound

import android.animation.ValueAnimator
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import com.zj.lib.tts.ui.notts.TTSNotFoundActivity
import britetro.watertracker.waterreminder.drinkwaterapp.R

class TtsBackgroundFader(val activity: TTSNotFoundActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        try {
            val alpha = animation.animatedValue as Int
            // Color.argb takes alpha from 0 to 255; for example, 255 gives 0xFF000000, an opaque
            // black.
            val color = Color.argb(alpha, 0, 0, 0)
            val cl = activity.findCachedViewById(R.id.ly_root) as ConstraintLayout
            cl.setBackgroundColor(color)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
