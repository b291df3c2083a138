// Stand-in for CardView's internal delegate and background drawables (package-private in androidx.cardview,
// so out of reach): what a card hands to the code that pads it.
package card

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.cardview.widget.CardView

interface CardDelegate {
    val cardView: CardView

    val cardBackground: Drawable

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
}

/** A rounded rectangle in one colour, inset by its padding. */
class RoundedDrawable(color: Int, var radius: Float) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val bounds = RectF()
    var padding = 0f
    var insetForPadding = false
    var insetForRadius = true

    fun updateBounds(rect: Rect?) {
        val r = rect ?: getBounds()
        bounds.set(r.left.toFloat(), r.top.toFloat(), r.right.toFloat(), r.bottom.toFloat())
        if (insetForPadding) {
            bounds.inset(padding, padding)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateBounds(bounds)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(bounds, radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

object ShadowDrawable {
    /** cos(45°): how far a corner's arc stands in from the corner. */
    @JvmField
    val cornerFactor = Math.cos(Math.toRadians(45.0))

    /** How much longer a shadow is at the bottom than at the sides. */
    @JvmField
    val shadowScale = 1.5f
}
