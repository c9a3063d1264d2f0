package app.ui.attr

import androidx.annotation.AttrRes

/**
 * A colour given by a theme attribute, resolved against the theme of the view that shows it.
 */
data class AttrColor(@AttrRes val attr: Int)
