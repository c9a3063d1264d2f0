package app.navigation

/**
 * Opens the picker of a filter.
 *
 * @param filters the values of the filter
 */
data class OpenMultiPicker(
    val filters: LinkedHashMap<*, *>,
) : NavigationAction
