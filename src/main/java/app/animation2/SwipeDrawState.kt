package app.animation2

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint

/**
 * What a swipe-to-delete callback draws behind a swiped row: the background and, on it, the label
 * built with addText, measured into bounds with paint.
 */
class SwipeDrawState {
    var paint: TextPaint? = null
    var bounds: Rect? = null
    var isVisible: Boolean = false
    var background: Drawable? = null
    var text: String? = null

    /**
     * The label drawn on the background; null until text is added.
     */
    var label: String? = null
        private set

    val textPaint: TextPaint?
        get() = paint

    /**
     * Appends value to the label and measures the whole label into bounds when both paint and
     * bounds are set.
     */
    fun addText(value: String) {
        val newLabel = (label ?: "") + value
        label = newLabel
        val textPaint = paint
        val textBounds = bounds
        if (textPaint != null && textBounds != null) {
            textPaint.getTextBounds(newLabel, 0, newLabel.length, textBounds)
        }
    }
}
