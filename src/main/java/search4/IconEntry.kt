package search4

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A shortcut of the home shortcuts grid drawn as an icon over its label; a tap hands its
 * [shortcutId] to the home page, which opens the page of that shortcut.
 */
abstract class IconEntry(
    @StringRes val label: Int,
    @DrawableRes val iconRes: Int,
    val shortcutId: Int,
) : Shortcut2
