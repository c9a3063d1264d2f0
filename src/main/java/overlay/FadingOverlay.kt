package overlay

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A plain [color] layer laid over what is below it, fading in and out: [fadeLevel] goes from 0
 * (not shown) to 1 (fully shown), and the paint's alpha follows it.
 */
class FadingOverlay(color: Int) : Drawable() {

    val paint = Paint().apply {
        this.color = color
        alpha = 0
    }

    /** How far the overlay has faded in, from 0 to 1. */
    var fadeLevel: Float = 0f
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        if (fadeLevel > 0f) canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
