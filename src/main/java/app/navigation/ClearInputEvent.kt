package app.navigation

/**
 * Goes back to the previous screen, which clears its input.
 */
object ClearInputEvent : NavigationAction
