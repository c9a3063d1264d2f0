package app.navigation

/**
 * Asks for the sign in with email.
 */
object RequestSignIn : NavigationAction
