/*
 * Navigation action holding the URL it targets, compared by value.
 */
package app.navigation

data class WebBrowser(val url: String) : NavigationAction
