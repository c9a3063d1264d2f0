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
    val listings: ArrayList<ad.detail2.ListingIdInfo>
    val info: EntryPoint

    /** The search, as the trackers name it. */
    val searchInfo: SearchInfo
        get() = searchParams

    /** The page shown, which [limit] carries. */
    val currentPage: Int
        get() = limit

    /** The number of pages, which [offset] carries. */
    val totalPages: Int
        get() = offset

    /** The number of results of the whole search. */
    val numberOfResults: Int
        get() = totalResults
}
