package views

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.ColorInt
import app.ui.ActionKind

/**
 * Shows [drawable] at the start of the text, tinted with [tint] when one is given; the drawable is
 * mutated first so the tint does not reach other users of it. Every [kind] places it at the start.
 */
fun TextView.setIconDrawable(drawable: Drawable?, @ColorInt tint: Int?, @Suppress("UNUSED_PARAMETER") kind: ActionKind) {
    val icon = drawable?.mutate()
    if (icon != null && tint != null) {
        icon.setTint(tint)
    }
    setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
}
