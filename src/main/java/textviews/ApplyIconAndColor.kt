package textviews

import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/** Shows the drawable [iconRes], tinted with [color], at the start of the text. */
fun applyIconAndColor(textView: TextView, @DrawableRes iconRes: Int, @ColorInt color: Int) {
    FragmentViewBindings.setCompoundIcon(textView, iconRes, color)
}
