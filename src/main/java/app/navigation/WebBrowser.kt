/*
 * Navigation action carrying an optional URL for a web browser.
 */
package app.navigation

data class WebBrowser(val url: String?) : NavigationAction
