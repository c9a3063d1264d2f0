package app.navigation

/**
 * Shows the social login options: the e-mail login's [StartLogin], which takes the user back to
 * the choice of the login method.
 */
typealias PickerSelectionState = StartLogin
