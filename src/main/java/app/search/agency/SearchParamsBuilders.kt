package app.search.agency

import ad.mapping.SearchParamsBuilder
import it.mivenia.android.search.data.entity.Search

/*
 * The search params builder as the agency search repository calls it.
 */

/**
 * Runs [block] with this builder and gives its result. A builder holds only the filters of the
 * search it last loaded, so nothing is left to release afterwards.
 */
internal inline fun <R> SearchParamsBuilder.use(block: (SearchParamsBuilder) -> R): R = block(this)

/**
 * The request parameters of page [count] of [search]'s results; see
 * [SearchParamsBuilder.buildSearchParams]. An agency's ads are a plain listing: no notification
 * data, no parameters left out. [includeHierarchy] and [fetchedExplicitPages] (the pages already
 * shown) do not change the parameters.
 */
internal fun SearchParamsBuilder.buildSearchParams(
    search: Search,
    count: Int,
    includeHierarchy: Boolean,
    fetchedExplicitPages: List<Int>,
): Map<String, Any> = buildSearchParams(search, count, false, null)
