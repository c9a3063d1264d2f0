package search.results

import kotlinx.coroutines.coroutineScope

/**
 * Loads the sort options of a search and sends them to the results screen; the name the filter
 * bar's click handler gives [SearchByTextLambda].
 */
internal typealias SortOptionsLoader = SearchByTextLambda

/** Loads the sort options and sends them to the results screen, in a scope of its own. */
internal suspend fun SearchByTextLambda.load() = coroutineScope { invoke(this) }
