/*
 * Draws a dimmed black scrim over the drawable's bounds, then erases an optional rectangle from it
 * with DST_OUT to leave a transparent hole. TooltipView uses it as its background, with the hole
 * over the tooltip's target.
 */
package app.ui.tooltip

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable

class ScrimDrawable(private val bounds: RectF?) : Drawable() {
    override fun draw(canvas: Canvas) {
        val drawableBounds = getBounds()
        if (drawableBounds.isEmpty ||
            alpha == 0 ||
            !isVisible
        ) {
            return
        }

        // The scrim must be drawn first, because DST_OUT only removes pixels that are already on
        // the canvas.
        canvas.drawRect(drawableBounds, scrimPaint)

        bounds?.let {
            // The rectangle is in the same coordinates as the drawable's bounds, so the caller
            // converts it before construction.
            canvas.drawRect(it, holePaint)
        }
    }

    private val scrimPaint = Paint().apply {
        isAntiAlias = true
        color = Color.BLACK
        // Integer arithmetic gives 40 * 255 / 100 = 102.
        alpha = 40 * 255 / 100 // 40% of 255 (0xFF)
    }

    private val holePaint = Paint().apply {
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        color = Color.BLACK
        alpha = 0xFF
    }

    /**
     * Alpha and color filter requests are ignored, so both paints keep their fixed colors.
     */
    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
