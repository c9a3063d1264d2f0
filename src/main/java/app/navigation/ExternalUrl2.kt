package app.navigation

/**
 * Action used when navigating using external urls.
 *
 * @param url the url to navigate to
 *
 * @see NavigationAction
 */
data class ExternalUrl2(
    val url: String
) : NavigationAction {
    /**
     * The log text drops the 2 and prints the full url.
     */
    override fun toString(): String = "ExternalUrl(url=$url)"
}
