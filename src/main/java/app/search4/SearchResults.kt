package app.search4

import app.analytics2.EntryPoint

/**
 * A page of search results, as tracked: the search, where the page starts and how many results
 * there are in all.
 */
interface SearchResults {
    val searchParams: SearchInfo
    val isSaved: Boolean
    val totalResults: Int
    val offset: Int
    val limit: Int
    val listings: ArrayList<*>
    val info: EntryPoint
}
