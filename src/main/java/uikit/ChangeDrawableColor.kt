package uikit

import android.graphics.drawable.Drawable

/** A tinted copy of the drawable, or null for no drawable. */
fun Drawable?.changeDrawableColor(color: Int): Drawable? {
    val drawable = this?.mutate() ?: return null
    drawable.setTint(color)
    return drawable
}
