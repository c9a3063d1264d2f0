package app.navigation

/**
 * Asks for the permission to post notifications.
 */
object NotificationPermissionRequest : NavigationAction
