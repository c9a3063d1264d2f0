package app.theme

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.google.android.material.color.MaterialColors

/** The color the theme of [context] gives to the attribute [attr]. */
@ColorInt
fun resolveColor(context: Context, @AttrRes attr: Int): Int =
    MaterialColors.getColor(context, attr, "Theme attribute $attr is not set")
