package ad2

import app.search.ads.SearchAdsResult
import app.usecase.Result2
import app.usecase.Success

/**
 * The search result pages fetched so far for one repository: [save] keeps each page's result in
 * the order they arrive, and [idSource] gives the numbers of the pages already kept, so that the
 * next request can skip them.
 */
class SearchResultStore {

    private val pages = ArrayList<SearchAdsResult>()

    /** Where the kept pages' numbers are read. */
    val idSource = IdSource()

    inner class IdSource {
        /** The numbers of the kept pages: 1 for the first page saved, 2 for the second, and so on. */
        fun getIds(): Result2<List<Int>> = Success(synchronized(pages) { List(pages.size) { it + 1 } })
    }

    /** Keeps [result] as the next page, and gives it back as a success. */
    fun save(result: SearchAdsResult): Result2<SearchAdsResult> {
        synchronized(pages) { pages.add(result) }
        return Success(result)
    }

    /** Drops the kept pages, so that the next request fetches every page again. */
    fun clear() {
        synchronized(pages) { pages.clear() }
    }
}
