package app.ui

import android.content.Context
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.google.android.material.color.MaterialColors

/** The color the theme gives to the attribute [attr]. */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int =
    MaterialColors.getColor(this, attr, "Theme attribute $attr is not set")

/** The view [id] of the fragment's view, looked up the first time it is read. */
fun <T : View> Fragment.bindView(@IdRes id: Int): Lazy<T> = lazy { ViewCompat.requireViewById<T>(requireView(), id) }
