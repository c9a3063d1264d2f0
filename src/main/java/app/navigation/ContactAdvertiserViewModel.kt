package app.navigation

/**
 * The professional user logged in.
 */
object ContactAdvertiserViewModel : NavigationAction
