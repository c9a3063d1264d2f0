package movement

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Moves through and clicks the links of a text, taking only the touches that land on a link;
 * any other touch is left to the view, so a check box label still toggles its box.
 */
open class LinkTouchMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val layout = widget.layout ?: return false
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        // A touch beside the line's text (on a check box's box) lands on no link.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line) || buffer.getSpans(offset, offset, ClickableSpan::class.java).isEmpty()) {
            Selection.removeSelection(buffer)
            return false
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
