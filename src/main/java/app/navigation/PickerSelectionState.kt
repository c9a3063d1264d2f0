package app.navigation

/**
 * Shows the social login options.
 */
object PickerSelectionState : NavigationAction
