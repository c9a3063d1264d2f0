/*
 * Fetches one page of search results through the repository, handing it a freshly created
 * environment; use closes that environment once fetchSearchResults returns or throws.
 */
package app.ordering

import concurrency.AsyncScope

class FetchSearchResultsLambda(
    private val repository: SearchRepository,
    private val query: String,
    private val page: Int,
    private val includeAds: Boolean,
    private val category: String,
    private val region: String,
    private val tags: List<String>,
    private val excludedIds: List<String>
) {

    suspend operator fun invoke(scope: AsyncScope): List<*> {
        val factory = repository.environmentFactory
        val env = factory.create()
        return env.use {
            // All filter arguments pass through unchanged.
            repository.fetchSearchResults(query, page, includeAds, category, region, tags, excludedIds, env)
        }
    }
}
