// Stand-in for the display-scale helper of the animation library (lottie-like).
package scaling

import android.content.res.Resources

object DisplayScale {
    @JvmStatic
    fun dpScale(): Float = Resources.getSystem().displayMetrics.density
}
