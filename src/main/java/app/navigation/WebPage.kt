package app.navigation

/**
 * Opens a web page; property is an integer passed along with the URL.
 */
data class WebPage(
        val url: String?,
        val property: Int) : NavigationAction
