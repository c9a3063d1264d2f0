/*
 * Saves the search under searchName with the given limit through saveSearchRx and returns what
 * AppUtils.awaitResult yields for that call.
 */
package app.search8

import app.util3.AppUtils
import io.sentry.clientreport.a_2
import it.mivenia.android.search.data.entity.Search
import search.repository.SearchRepository

class SearchFetchLambda(
    val dataSource: a_2,
    private val search: Search,
    private val searchName: String,
    private val limit: Int,
) {

    suspend operator fun invoke() = AppUtils.awaitResult(
        (dataSource.a_7 as SearchRepository).saveSearchRx(
            search, searchName, limit,
        ),
    )

}
