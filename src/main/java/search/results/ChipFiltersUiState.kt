/*
 * Holds the chip filter list for the UI, empty by default.
 */
package search.results

data class ChipFiltersUiState(
    val filters: List<*> = emptyList<Any>()
)
