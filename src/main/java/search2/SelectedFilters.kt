package search2

/**
 * The filters set in a search state, as [SearchState.buildSearchParams] gives them: the ids of the
 * filters holding a value ([count]) and the search parameters those values give ([params]).
 */
class SelectedFilters(val count: Set<String>, val params: Map<String, Any>) : SearchResult

/** The outcome of reading the filters set in a search state; see [SelectedFilters]. */
@Suppress("FunctionName")
fun SearchResult(count: Set<String>, params: Map<String, Any>): SearchResult = SelectedFilters(count, params)

/** The search parameters of the filters set, when this outcome holds them; empty otherwise. */
val SearchResult.params: Map<String, Any>
    get() = (this as? SelectedFilters)?.params ?: emptyMap()
