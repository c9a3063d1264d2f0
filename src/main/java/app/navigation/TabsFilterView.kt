package app.navigation

/**
 * Opens the multi selection picker with tabs of a filter.
 *
 * @param filter the values of the filter
 */
data class TabsFilterView(
    val filter: LinkedHashMap<*, *>,
) : NavigationAction
