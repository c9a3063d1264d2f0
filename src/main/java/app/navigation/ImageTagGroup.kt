package app.navigation

/**
 * Opens the support page.
 */
object ImageTagGroup : NavigationAction
