package app.navigation

/**
 * Opens the locality selection to start a search.
 */
object ActionSearch : NavigationAction
