package app.ordering

import app.search7.SearchLoader
import app.search7.SearchLoaderFactory
import it.mivenia.android.search.data.entity.Search
import search2.KotlinFiltersRuntimeEnvironment
import search2.SearchComponentFactory

/**
 * The searches as the ordering steps run them: each step opens its own filter runtime environment
 * or search loader from the factories here and closes it when done.
 */
interface SearchRepository {

    /** Makes a new filter runtime environment on every call. */
    val environmentFactory: SearchComponentFactory

    /** Makes a new search loader on every call. */
    val searchLoaderFactory: SearchLoaderFactory

    /** Where the sort chosen for each search is kept; each step reads it through its own connection. */
    val cacheDirectory: sortsettings.SortRepository

    /**
     * The results of [page] of the search for [query], restricted to [category], [region] and
     * [tags], with ads when [includeAds] and without the items of [excludedIds]; [environment]
     * holds the filters and stays open for the whole fetch.
     */
    suspend fun fetchSearchResults(
        query: String,
        page: Int,
        includeAds: Boolean,
        category: String,
        region: String,
        tags: List<String>,
        excludedIds: List<String>,
        environment: KotlinFiltersRuntimeEnvironment,
    ): List<*>

    /** The results of [search], run with the filters [environment] has loaded from it. */
    suspend fun executeSearch(search: Search, environment: KotlinFiltersRuntimeEnvironment): List<*>
}

/** A new search loader, under the name the ordering steps use. */
internal fun SearchLoaderFactory.create(): SearchLoader = createSearchLoader()
