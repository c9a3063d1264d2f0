/*
 * UI state that carries the search modes the picker list shows.
 */
package app.locality.flow

data class WithSearchModes(
    val modes: List<SearchModeItem>,
) : SearchModeUiState
