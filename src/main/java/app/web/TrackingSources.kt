package app.web

/**
 * Representa origem de onde o usuário clicou para ir para tal página web
 */
object TrackingSources {
    /**
     * Each preset is a one-entry query map under the "from" key, naming the in-app entry point
     * that opened the page.
     */
    val tabBarSource = mapOf("from" to "appTabBar")
    val userMenuSource = mapOf("from" to "appUserMenu")
    val homeMobileSource = mapOf("from" to "homeMobile")
    val valuationListSource = mapOf("from" to "appValuationList")
    val searchListSource = mapOf("from" to "appSearchList")
    val homeShortcutSource = mapOf("from" to "homeShortcut")

    /** The source the search results open pages with, [searchListSource]. */
    val defaults: Map<String, String>
        get() = searchListSource

    /**
     * Returns null rather than an empty map when no source is given, so callers add no "from"
     * parameter at all.
     */
    fun sourceParams(source: String?): Map<String, String>? {
        return source?.let {
            mapOf("from" to it)
        }
    }
}
