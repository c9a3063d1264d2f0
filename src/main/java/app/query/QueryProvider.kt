package app.query

import ad.mapping.SearchParamsBuilder
import app.helpers.ApiClients
import app.search.sync.addDefaultParams
import it.mivenia.android.search.data.entity.Search
import java.io.Closeable

/** Hands out a fresh [SearchQuery] for each request; the caller closes it after use. */
fun interface QueryProvider {
    fun create(): SearchQuery
}

/**
 * The query parameters of one search request, read from the filters of a search: through [builder]
 * (the search request's own parameters, as the ad searches send them) when it is given one.
 */
class SearchQuery(private val builder: SearchParamsBuilder? = null) : Closeable {
    private var search: Search? = null

    /** The search whose filters the parameters are read from; null gives no parameters. */
    fun setSearch(search: Search?) {
        this.search = search
    }

    /**
     * The search request's parameters built by [builder] (first page, with the app's default
     * parameters); without one, each filter of the search under its name, filters without a name
     * left out.
     */
    fun toParams(): Map<String, Any?> {
        val search = search
        if (builder != null && search != null) {
            return builder.buildSearchParams(search, 0, false, null).toMutableMap().also { ApiClients.addDefaultParams(it) }
        }
        val params = LinkedHashMap<String, Any?>()
        search?.filters?.forEach { (key, value) ->
            if (key != null) params[key.toString()] = value
        }
        return params
    }

    /** Forgets the search, so a closed query gives no parameters. */
    override fun close() {
        search = null
        builder?.close()
    }
}
