package app.ui.banner

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * Drawable that outlines its bounds as a rectangle with rounded corners, closed on one side by a
 * chevron of size [offset]. The chevron is on the left edge, or on the right edge when [isRtl] is set.
 */
class ArrowDrawable(
    private val offset: Int,
    strokeWidth: Float,
    cornerRadius: Float,
    @ColorInt color: Int,
    private val isRtl: Boolean
) : Drawable() {
    private val borderPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            this.color = color
            pathEffect = CornerPathEffect(cornerRadius)
        }
    private val chevronPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            this.color = color
        }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val rect = RectF(bounds)
        // Swapping the edges lets one path serve both directions: "right" is always the chevron
        // side, which is the left edge in LTR.
        val left = if (isRtl) rect.left else rect.right
        val right = if (isRtl) rect.right else rect.left
        // Negating the offset makes the box edge step inward from the chevron tip on either side.
        val offset = if (isRtl) -offset else offset

        // Draws the rectangle
        path.reset()
        // The rectangle starts and ends offset above and below the vertical middle, leaving the
        // gap the chevron fills.
        path.moveTo(right + offset, rect.bottom / 2 + offset)
        path.lineTo(right + offset, rect.bottom)
        path.lineTo(left, rect.bottom)
        path.lineTo(left, rect.top)
        path.lineTo(right + offset, rect.top)
        path.lineTo(right + offset, rect.bottom / 2 - offset)
        canvas.drawPath(path, borderPaint)

        // Draws the chevron
        path.reset()
        path.moveTo(right + offset, rect.bottom / 2 - offset)
        path.lineTo(right, rect.bottom / 2)
        path.lineTo(right + offset, rect.bottom / 2 + offset)
        canvas.drawPath(path, chevronPaint)
    }

    override fun setAlpha(alpha: Int) {
        // Alpha reaches both paints, so the border and chevron fade together.
        borderPaint.alpha = alpha
        chevronPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        borderPaint.colorFilter = colorFilter
        chevronPaint.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
