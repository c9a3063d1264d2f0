package search4

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A shortcut of the home shortcuts grid drawn as an icon over its label.
 */
data class IconEntry(
    @StringRes val label: Int,
    @DrawableRes val iconRes: Int,
) : Shortcut2
