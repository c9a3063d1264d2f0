/*
 * Holds the filters a filter list screen shows, as one immutable state value.
 */
package app.callbacks

data class FilterListUiState(
    val filters: List<FilterUi>,
)
