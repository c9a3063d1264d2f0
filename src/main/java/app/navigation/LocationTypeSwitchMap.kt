package app.navigation

/**
 * The location type switched; the contact button is refreshed.
 */
object LocationTypeSwitchMap : NavigationAction
