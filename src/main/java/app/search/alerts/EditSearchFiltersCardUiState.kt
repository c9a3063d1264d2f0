/*
 * Filters card state, which is enabled only when online; the row stays null offline.
 */
package app.search.alerts

import search.SearchRow

data class EditSearchFiltersCardUiState(
    val isEnabled: Boolean,
    val rowSearch: SearchRow?,
)
