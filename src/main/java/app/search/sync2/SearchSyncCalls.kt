package app.search.sync2

import search2.SearchResult
import search2.SearchState
import search2.SelectedFilters

/*
 * The calls the search sync manager makes on the filters runtime, under the names it uses.
 */

/** Stores [value] under [key] in the runtime, as setValue does. */
internal fun SearchState.putValue(value: Any?, key: String) = setValue(value, key)

/** The web service parameters of the selected filters; none when nothing is selected. */
internal val SearchResult.params: Map<String, Any>
    get() = (this as? SelectedFilters)?.params ?: emptyMap()
