package searchclient

import it.mivenia.android.search.data.entity.Search
import searchresult.SearchResult
import java.io.Closeable

/** Opens a connection to the search service; each client is closed once its search is done. */
fun interface SearchClientFactory {

    fun create(): SearchClient
}

/** A connection to the search service. */
interface SearchClient : Closeable {

    /** Runs [search] from the page after [cursor] (empty for the first page). */
    suspend fun search(search: Search, cursor: String): SearchResult
}
