package app.navigation

/**
 * Back to the host activity; the contact button state is cleared.
 */
object HostActivity : NavigationAction
