package screens

import app.main.ResourceResolver as PageTitleResolver

/**
 * The title of an in-app web page, found from its url as [PageTitleResolver] finds it, under the
 * name the home web screens use.
 */
object ResourceResolver {

    /** The string resource of the title of the page at [url]; 0 when it has none. */
    @JvmStatic
    fun getScreenIdFromUrl(url: String?): Int = PageTitleResolver.resolve(url)
}
