package app.navigation

/**
 * Opens the picker of a filter.
 *
 * @param filter the values of the filter
 */
data class DefaultFilterView(
    val filter: LinkedHashMap<*, *>,
) : NavigationAction {
    /** Same as [filter]. */
    val filters: LinkedHashMap<*, *>
        get() = filter
}
