package app.cache

import app.search7.SearchLoader
import it.mivenia.android.search.data.entity.Search
import java.io.Closeable
import search.SearchRow

/**
 * A resource opened for one piece of work (a search loader, a data environment, a database
 * connection), tagged with the [kind] of work it was opened for. Used with `use`, so closing it
 * closes the wrapped resource whenever that one is closeable.
 */
class CloseableResource @JvmOverloads constructor(
    val resource: Any?,
    val kind: Int = 0,
) : Closeable, app.mapping.ListMapper {

    /**
     * The list row of [search], formatted for [languageCode] (for example "saved_search") by the
     * wrapped search loader; null when the search cannot be formatted.
     */
    suspend fun findRow(search: Search, languageCode: String): SearchRow? =
        (resource as SearchLoader).loadFormattedSearch(search, languageCode)

    /** Converts [items] with the wrapped list converter (the resource of kind 3). */
    override fun map(items: List<*>): Any? = (resource as app.mapping.ListMapper).map(items)

    /** The sort options of the search [searchId], read from the wrapped sort options source. */
    fun get(searchId: String): sortoptions.SortOptions = (resource as sortoptions.SortOptionsSource).load(searchId)

    override fun close() {
        (resource as? AutoCloseable)?.close()
    }
}
