package app.navigation

/**
 * Shows the search in map mode when [isMapMode], else in text mode; [suggestion] is passed to the navigator.
 */
data class ShowSearchModeEvent(val isMapMode: Boolean, val suggestion: Any?) : NavigationAction
