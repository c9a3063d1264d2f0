package filtersui

import app.filter.FilterResults

/**
 * The filters the user picked in the filter list, handed back to the results in the result
 * bundle (under "extra_selected_filters_args"): the filter sheet's [FilterResults].
 */
typealias SelectedFiltersArgs = FilterResults

/** Each picked filter's value by key. */
val FilterResults.filters: Map<String, String>
    get() = map
