package ui

/**
 * No navigation is pending on the home screen.
 */
data object NavigationIdle
