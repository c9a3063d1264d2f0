package utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment

/**
 * The value of the theme attribute [attr]: the color for a color attribute, the resource id for a
 * style or other reference.
 */
fun Context.resolveAttr(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

/** The color that the theme attribute [attr] points to. */
fun Context.resolveColorAttr(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return if (typedValue.resourceId != 0 && typedValue.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
        getColor(typedValue.resourceId)
    } else {
        typedValue.data
    }
}

/** The color that the theme attribute [attr] points to. */
fun Context.themeColor(attr: Int): Int = resolveColorAttr(attr)

/** The color that the theme attribute [attr] points to, in the fragment's theme. */
fun Fragment.getAttrColor(attr: Int): Int = requireContext().resolveColorAttr(attr)

/** The drawable [drawableRes]. */
fun Context.getIcon(drawableRes: Int): Drawable? = AppCompatResources.getDrawable(this, drawableRes)

/** The drawable [drawableRes]. */
fun Context.getDrawableCompat(drawableRes: Int): Drawable? = AppCompatResources.getDrawable(this, drawableRes)

/** A tinted copy of this drawable, or null for no drawable. */
fun Drawable?.tint(color: Int): Drawable? = ContextUtils.tintDrawable(this, color)
