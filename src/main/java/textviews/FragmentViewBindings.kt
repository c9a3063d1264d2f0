package textviews

import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Icons of text views.
 */
object FragmentViewBindings {

    /** Shows the drawable [iconRes], tinted with [color], at the start of the text. */
    @JvmStatic
    fun setCompoundIcon(textView: TextView, @DrawableRes iconRes: Int, @ColorInt color: Int) {
        val drawable = AppCompatResources.getDrawable(textView.context, iconRes)?.mutate()
        drawable?.setTint(color)
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }
}
