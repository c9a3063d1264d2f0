package app.navigation

/**
 * Goes back from the report screen.
 */
object GoBackContinuation : NavigationAction
