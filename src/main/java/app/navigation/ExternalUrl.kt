package app.navigation

/**
 * Opens [url] outside the app.
 */
data class ExternalUrl(val url: String) : NavigationAction
