package registry

import app.search7.SearchProperty

/**
 * A registry of one [kind], shared through a view by the adapters that read it.
 */
class Registry(@JvmField val kind: Int) {
    /** The chips collected for a search, and those shown in its list row. */
    var properties: MutableList<SearchProperty> = ArrayList()
    var listProperties: MutableList<SearchProperty> = ArrayList()

    /** The formatted titles of the search the chips were collected for. */
    var shortTitleFormatted: String? = null
    var shortTitleFormattedTitle: String? = null
    var titleSearch: String? = null
    var geoCityId: String? = null
}
