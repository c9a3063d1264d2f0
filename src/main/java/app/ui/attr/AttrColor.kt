package app.ui.attr

import android.graphics.Color
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat

/**
 * A colour given by a theme attribute, resolved against the theme of the view that shows it.
 * A label style also carries a plain colour; the attribute is [ResourcesCompat.ID_NULL] (0) when
 * none is set.
 */
data class AttrColor(
    @AttrRes var attr: Int = ResourcesCompat.ID_NULL,
    @ColorInt private var colorValue: Int = Color.TRANSPARENT,
) {
    /** The style attribute of the label; the same value as [attr]. */
    var styleAttr: Int
        get() = attr
        set(value) {
            attr = value
        }

    /** The attribute to resolve, 0 when there is none. */
    val attrRes: Int
        get() = attr

    /** The plain colour of the label. */
    @get:ColorInt
    val color: Int
        get() = colorValue

    fun setColor(@ColorInt color: Int) {
        colorValue = color
    }
}
