package search.results

/**
 * State of the view mode button hidden, while the results sheet is fully open.
 */
data object NotificationPermissionRequest
