/*
 * Loads the first page of results for one Search and returns its SearchResultsTitle.
 */
package app.search.fetch

import ads.AdRepository
import it.mivenia.android.search.data.entity.Search
import ui.filters.SearchResultsTitle

class RunSearchAction(
    private val repository: AdRepository,
    private val search: Search
) {

    suspend operator fun invoke(): SearchResultsTitle {
        // A fresh loader is created for each call, and use closes it even when loading throws.
        return repository.loaderFactory.create().use {
            it.loadSearchFirstPage(search, "")
        }
    }
}
