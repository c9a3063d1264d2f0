package filterset

import search2.SearchState

/**
 * A set of search filters defined together, such as the filters of the search screen. It holds
 * what the sets share: resetting some of their values when another filter changes.
 */
abstract class FilterSet {

    /**
     * Puts each of [keys] in [state] back to its default, as a filter's cleanup does when the
     * filter it depends on changes: the stored value is dropped, so reads fall back to the
     * filter's default value.
     */
    fun resetFilters(state: SearchState, vararg keys: String) {
        state.clearValues(*keys)
    }
}
