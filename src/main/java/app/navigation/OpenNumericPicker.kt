package app.navigation

/**
 * Opens the numeric picker of a filter.
 *
 * @param args the values of the filter
 */
data class OpenNumericPicker(
    val args: LinkedHashMap<*, *>,
) : NavigationAction
