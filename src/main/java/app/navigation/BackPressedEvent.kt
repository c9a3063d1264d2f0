package app.navigation

/**
 * Goes back to the previous screen.
 */
object BackPressedEvent : NavigationAction
