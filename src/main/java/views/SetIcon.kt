package views

import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Shows the drawable [id] at the start of the text, tinted with [tint] when one is given.
 */
fun TextView.setIcon(@DrawableRes id: Int, @ColorInt tint: Int?) {
    val drawable = AppCompatResources.getDrawable(context, id)?.mutate()
    if (drawable != null && tint != null) {
        drawable.setTint(tint)
    }
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}
