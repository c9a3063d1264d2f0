package app.main

import android.net.Uri
import app.usecase.AppServiceLocator
import it.mivenia.android.R

/**
 * Finds the title of a web page shown inside the app from its url: the configured pages that have
 * a title of their own are matched by their path; any other page has none.
 */
object ResourceResolver {

    /** Returned for a page without a title of its own. */
    const val NO_TITLE = 0

    /**
     * The string resource of the title of the page at [url], or [NO_TITLE]. The page matches a
     * configured path when its own path is that path or lies below it, so query and fragment do
     * not count.
     */
    @JvmStatic
    fun resolve(url: String?): Int {
        if (url.isNullOrBlank()) return NO_TITLE
        val path = Uri.parse(url).path ?: return NO_TITLE
        val config = AppServiceLocator.config
        return when {
            isUnder(path, config.evaluatePropertyPath) -> R.string.property_valuations
            isUnder(path, config.salePropertyPath) -> R.string.sell_house
            else -> NO_TITLE
        }
    }

    /** Whether [path] is [configuredPath] or a page below it; a blank configured path matches none. */
    private fun isUnder(path: String, configuredPath: String?): Boolean {
        val base = configuredPath?.trim()?.trimEnd('/')
        if (base.isNullOrEmpty()) return false
        val page = path.trimEnd('/')
        return page == base || page.startsWith("$base/")
    }
}
