package ads.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Row of dots under an ad's image gallery: one dot per image, the selected image's dot drawn
 * opaque and the others translucent.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val dotRadius = 3f * resources.displayMetrics.density
    private val dotSpacing = 6f * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    private var imagesCount = 0
    private var selectedImage = 0

    /** Shows one dot per image; a count below 1 shows none. */
    fun setImagesCount(count: Int) {
        imagesCount = count.coerceAtLeast(0)
        selectedImage = selectedImage.coerceIn(0, (imagesCount - 1).coerceAtLeast(0))
        requestLayout()
        invalidate()
    }

    /** Marks the dot at [position]; a position outside the dots marks the nearest one. */
    fun selectImage(position: Int) {
        selectedImage = position.coerceIn(0, (imagesCount - 1).coerceAtLeast(0))
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val contentWidth = if (imagesCount > 0) {
            imagesCount * dotRadius * 2 + (imagesCount - 1) * dotSpacing
        } else {
            0f
        }
        val width = resolveSize((contentWidth + paddingLeft + paddingRight).toInt(), widthMeasureSpec)
        val height = resolveSize((dotRadius * 2 + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        var centerX = paddingLeft + dotRadius
        for (index in 0 until imagesCount) {
            paint.alpha = if (index == selectedImage) 255 else 128
            canvas.drawCircle(centerX, centerY, dotRadius, paint)
            centerX += dotRadius * 2 + dotSpacing
        }
    }
}
