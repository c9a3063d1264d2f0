package searcharea

import it.mivenia.android.search.data.entity.Search

/**
 * What a search's card shows of it, as found for it: the search previewed ([location]) and the
 * [summary] of its filters, each filter key with the value it is set to.
 */
data class SearchArea(val location: Search?, val summary: Map<String, String>)

/**
 * Finds the area of a search; null when the search has none.
 */
fun interface SearchAreaSource {
    suspend fun findArea(search: Search): SearchArea?
}
