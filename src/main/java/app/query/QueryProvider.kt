package app.query

import it.mivenia.android.search.data.entity.Search
import java.io.Closeable

/** Hands out a fresh [SearchQuery] for each request; the caller closes it after use. */
fun interface QueryProvider {
    fun create(): SearchQuery
}

/** The query parameters of one search request, read from the filters of a search. */
class SearchQuery : Closeable {
    private var search: Search? = null

    /** The search whose filters the parameters are read from; null gives no parameters. */
    fun setSearch(search: Search?) {
        this.search = search
    }

    /** Each filter of the search under its name; filters without a name are left out. */
    fun toParams(): Map<String, Any?> {
        val params = LinkedHashMap<String, Any?>()
        search?.filters?.forEach { (key, value) ->
            if (key != null) params[key.toString()] = value
        }
        return params
    }

    /** Forgets the search, so a closed query gives no parameters. */
    override fun close() {
        search = null
    }
}
