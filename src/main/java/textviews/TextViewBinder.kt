package textviews

import android.widget.TextView

/**
 * Sets text views' text from string resources.
 */
object TextViewBinder {

    /** Shows the string [resId], formatted with [formatArgs] when given. */
    @JvmStatic
    fun bindText(textView: TextView, resId: Int, formatArgs: Array<Any?>?) {
        textView.text = if (formatArgs == null) {
            textView.context.getString(resId)
        } else {
            textView.context.getString(resId, *formatArgs)
        }
    }
}
