package it.mivenia.android.widget.bubble

import ad.view.ArrowPosition
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout

/**
 * A speech bubble around its content: a rounded box with an arrow on its top or bottom side,
 * whose tip sits [arrowCoordinate] pixels from the left edge. The box takes the theme's
 * background colour.
 */
class BubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val arrowHeight = ARROW_HEIGHT_DP * density
    private val cornerRadius = CORNER_RADIUS_DP * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val background = TypedValue()
        color = if (context.theme.resolveAttribute(android.R.attr.colorBackground, background, true)) {
            background.data
        } else {
            context.getColor(android.R.color.background_light)
        }
    }
    private val path = Path()
    private val box = RectF()

    var arrowPosition: ArrowPosition = ArrowPosition.TOP
        set(value) {
            field = value
            updateArrowPadding()
            invalidate()
        }

    var arrowCoordinate: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /** Whether the arrow is drawn; without it the bubble is the rounded box alone. */
    private var arrowVisible: Boolean = true

    /** Shows or hides the arrow, such as for a pin whose position is not exact. */
    fun setArrowVisible(visible: Boolean) {
        arrowVisible = visible
        updateArrowPadding()
        invalidate()
    }

    init {
        setWillNotDraw(false)
        updateArrowPadding()
    }

    /**
     * Keeps the content clear of the arrow, on whichever side it is.
     */
    private fun updateArrowPadding() {
        val arrow = if (arrowVisible) arrowHeight.toInt() else 0
        if (arrowPosition == ArrowPosition.TOP) {
            setPadding(paddingLeft, arrow, paddingRight, 0)
        } else {
            setPadding(paddingLeft, 0, paddingRight, arrow)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val top = if (arrowVisible && arrowPosition == ArrowPosition.TOP) arrowHeight else 0f
        val bottom = height - if (arrowVisible && arrowPosition == ArrowPosition.BOTTOM) arrowHeight else 0f
        box.set(0f, top, width.toFloat(), bottom)
        path.reset()
        path.addRoundRect(box, cornerRadius, cornerRadius, Path.Direction.CW)
        // The tip is kept inside the straight part of the edge, clear of the rounded corners.
        val minTip = cornerRadius + arrowHeight
        val maxTip = width - cornerRadius - arrowHeight
        val tip = if (maxTip > minTip) arrowCoordinate.toFloat().coerceIn(minTip, maxTip) else width / 2f
        if (!arrowVisible) {
            // No arrow: the rounded box alone.
        } else if (arrowPosition == ArrowPosition.TOP) {
            path.moveTo(tip - arrowHeight, top)
            path.lineTo(tip, 0f)
            path.lineTo(tip + arrowHeight, top)
        } else {
            path.moveTo(tip - arrowHeight, bottom)
            path.lineTo(tip, height.toFloat())
            path.lineTo(tip + arrowHeight, bottom)
        }
        path.close()
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }

    private companion object {
        const val ARROW_HEIGHT_DP = 8f
        const val CORNER_RADIUS_DP = 8f
    }
}
