package app.navigation

/**
 * Action used when we need to navigate to some page in internal web browser
 *
 * @param url the url to navigate to
 *
 * @see NavigationAction
 */
data class WebBrowser4(
    val url: String
) : NavigationAction {
    /**
     * The log text drops the 4 and prints the full url.
     */
    override fun toString(): String = "WebBrowser(url=$url)"
}
