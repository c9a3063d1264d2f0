package app.navigation

/**
 * Opens the checkout page.
 */
object GetAdsByUserContinuation : NavigationAction
