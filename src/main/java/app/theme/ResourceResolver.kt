package app.theme

/**
 * Finds what a web page shown inside the app displays from its url; the web screens reach it
 * through [instance].
 */
class ResourceResolver {

    /**
     * The string resource of the title of the page at [url], or 0 when the page has none; see
     * [app.main.ResourceResolver.resolve].
     */
    fun getThemeResId(url: String?): Int = app.main.ResourceResolver.resolve(url)

    companion object {
        /** The resolver the web screens share. */
        @JvmStatic
        val instance = ResourceResolver()
    }
}
