package app.theme

import androidx.fragment.app.Fragment

/**
 * Color helpers of the list screens, joining those of [colors.ColorUtils].
 */
object ColorUtils {

    /** The color of icons drawn on the theme's secondary color, such as a floating button's icon. */
    @JvmStatic
    fun resolveColor(fragment: Fragment): Int = colors.ColorUtils.iconTint(fragment)
}
