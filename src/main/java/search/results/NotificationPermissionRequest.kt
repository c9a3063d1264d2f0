package search.results

/**
 * The save search button asks for the notification permission first.
 */
data object NotificationPermissionRequest
