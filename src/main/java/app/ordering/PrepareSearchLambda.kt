/*
 * Prepares a search in two stages: a search loader fetches the search response, then a separate
 * environment loads the search and the repository executes it.
 */
package app.ordering

import concurrency.AsyncScope
import it.mivenia.android.search.data.entity.Search

class PrepareSearchLambda(
    private val repository: SearchRepository,
    private val search: Search
) {

    suspend operator fun invoke(scope: AsyncScope): List<*> {
        val loader = repository.searchLoaderFactory.create()
        loader.use {
            loader.fetchSearchResponse(search, "")
        }

        // The first loader is closed before the environment is opened
        val extLoader = repository.environmentFactory.create()
        // The list from executeSearch is the result, and the environment closes after it returns
        // or throws.
        return extLoader.use {
            extLoader.loadSearch(search)
            repository.executeSearch(search, extLoader)
        }
    }
}
