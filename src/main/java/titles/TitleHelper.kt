package titles

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Sets the title line of a filter widget: its text, its icon, and whether it shows at all.
 */
class TitleHelper(private val textView: TextView?) {

    /** Shows the drawable [id] at the start of the title. */
    fun setTextResource(@DrawableRes id: Int) {
        textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, 0, 0)
    }

    /** Shows [value] as the title, or hides the title when there is no text. */
    fun setTextOrHide(value: String?) {
        val view = textView ?: return
        view.text = value
        view.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Shows the string [id] as the title. */
    fun setTextInt(@StringRes id: Int) {
        val view = textView ?: return
        view.setText(id)
        view.visibility = View.VISIBLE
    }
}
