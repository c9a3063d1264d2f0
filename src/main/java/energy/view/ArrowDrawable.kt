/*
 * Draws a solid filled shape covering the bounds, with one vertical edge cut into an arrow point,
 * and is used as a colored badge background. With pointsLeft the flat side is on the right and the
 * point on the left, otherwise mirrored; arrowSize is how far the notch reaches in from the
 * pointed edge.
 */
package energy.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class ArrowDrawable(
    private val arrowSize: Int,
    color: Int,
    private val pointsLeft: Boolean,
) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        setColor(color)
    }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        // The same Path is refilled on every draw, so it must be cleared first or old outlines
        // would pile up.
        path.reset()
        val drawableBounds = RectF(bounds)
        val midX = if (pointsLeft) drawableBounds.right else drawableBounds.left
        val sideX = if (pointsLeft) drawableBounds.left else drawableBounds.right
        // The sign keeps the notch inside the bounds: added from the left edge, subtracted from
        // the right.
        val offset = if (pointsLeft) arrowSize else arrowSize.unaryMinus()
        path.moveTo(midX, drawableBounds.top)
        path.lineTo(sideX + offset, drawableBounds.top)
        // The tip sits at half of bottom, which is the vertical middle when bounds start at top 0.
        // For bounds 0,0,100,40, size 10 and pointsLeft, the outline is (100,0) (10,0) (0,20)
        // (10,40) (100,40).
        path.lineTo(sideX, drawableBounds.bottom.div(2))
        path.lineTo(sideX + offset, drawableBounds.bottom)
        path.lineTo(midX, drawableBounds.bottom)
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.setAlpha(alpha)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.setColorFilter(colorFilter)
    }

    /**
     * Translucent because the notched corners stay unpainted and the paint alpha can be lowered.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
