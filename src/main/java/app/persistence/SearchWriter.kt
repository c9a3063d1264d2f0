package app.persistence

import app.search7.SearchLoader
import it.mivenia.android.search.data.entity.Search
import search.SearchRow

/**
 * Turns a search that is being saved into the row the saved searches show, through [loader]:
 * its title and properties formatted for the given context ("saved_search" when the user saves
 * it, which also collects its filter chips). [kind] only records which screen asked for it.
 */
class SearchWriter(
    private val loader: SearchLoader,
    val kind: Int,
) {

    /** The row of [search] formatted for [context], or null when the search cannot be formatted. */
    suspend fun write(search: Search, context: String): SearchRow? =
        loader.loadFormattedSearch(search, context)

    /** Same as [write], under the name the update screen uses. */
    suspend fun save(search: Search, context: String): SearchRow? = write(search, context)
}

/** The same writer, under the name the update screen uses. */
typealias SearchSaver = SearchWriter
