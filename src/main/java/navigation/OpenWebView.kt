package navigation

import app.navigation.NavigationAction

/**
 * Opens the in-app web page.
 */
data object OpenWebView : NavigationAction
