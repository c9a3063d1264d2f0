package app.navigation

/**
 * Opens the multi selection picker of a filter.
 *
 * @param filter the values of the filter
 */
data class MultiSelectionFilterView(
    val filter: LinkedHashMap<*, *>,
) : NavigationAction {

    /** Same as [filter]. */
    val filters: LinkedHashMap<*, *>
        get() = filter
}
