/*
 * A styled text view that, while it has no text, draws a rectangle in the placeholder colour at
 * its top-left and keeps at least the placeholder's size. Once text is present, the minimum sizes
 * go back to zero and the minimum line count goes back to the saved value. setText, onLayout and
 * the constructor all re-apply this through updatePlaceholderSize. setMinLines keeps the saved
 * value in step with the caller.
 */
package it.mivenia.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import app.attr.StyleableAttrs
import it.mivenia.android.R
import p1.c_2
import textview.StyledTextView

class AppPlaceholderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StyledTextView(context, attrs, defStyleAttr) {

    private val placeholderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val placeholderColor: Int

    private val placeholderWidth: Int

    private val placeholderHeight: Int

    private var defaultMinLines = 1

    private val placeholderBounds = Rect()

    init {
        // This colour is used only when the placeholderColor attribute (index 0) is absent.
        val paintColor = c_2.d(context, R.color.shimmering)!!.defaultColor
        val array = context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.PLACEHOLDER_TEXT_VIEW,
            0,
            0
        )
        placeholderColor = array.getColor(0, paintColor)
        placeholderWidth = array.getDimensionPixelSize(2, 0)
        placeholderHeight = array.getDimensionPixelSize(1, 0)
        array.recycle()

        // The line count given in XML is saved so it can be restored once text arrives.
        defaultMinLines = minLines
        updatePlaceholderSize(text)
    }

    private fun updatePlaceholderSize(text: CharSequence?) {
        val hasText = !text.isNullOrEmpty()
        when (hasText) {
            true -> {
                minWidth = 0
                minHeight = 0
                minLines = defaultMinLines
            }
            else -> {
                // A zero dimension leaves that minimum unchanged. The empty-text path never
                // touches minLines.
                if (placeholderWidth != 0) {
                    minWidth = placeholderWidth
                }
                if (placeholderHeight != 0) {
                    minHeight = placeholderHeight
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = text
        if (!text.isNullOrEmpty()) {
            return
        }

        // For example, a 120×16 px placeholder fills the rectangle from (0,0) to (120,16) on top
        // of the normal drawing; with both sizes 0, nothing visible is drawn.
        val w: Int = placeholderWidth
        val h: Int = placeholderHeight
        placeholderBounds.set(0, 0, w, h)
        placeholderPaint.color = placeholderColor
        canvas.drawRect(placeholderBounds, placeholderPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updatePlaceholderSize(text)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        updatePlaceholderSize(text)
    }

    /**
     * Keeping defaultMinLines in step means the next non-empty text restores the caller's value,
     * not the one from XML.
     */
    override fun setMinLines(minLines: Int) {
        super.setMinLines(minLines)
        defaultMinLines = minLines
    }
}
