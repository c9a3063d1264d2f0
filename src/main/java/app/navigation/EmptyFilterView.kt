package app.navigation

/**
 * A filter that opens no view.
 */
object EmptyFilterView : NavigationAction
