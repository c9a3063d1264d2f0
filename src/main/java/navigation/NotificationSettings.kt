package navigation

import app.navigation.NavigationAction

/**
 * Opens the system notification settings of the app.
 */
data object NotificationSettings : NavigationAction
