package app.navigation

/**
 * Goes on to the next page of the screen once its panel is dismissed; [a] tells whether the page
 * is shown as a result, [b] is the page's key in the screen state.
 */
data class Z1_2(val a: Boolean, val b: String?) : NavigationAction
