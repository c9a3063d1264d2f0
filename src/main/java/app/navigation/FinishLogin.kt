package app.navigation

/**
 * The login finished.
 */
object FinishLogin : NavigationAction
