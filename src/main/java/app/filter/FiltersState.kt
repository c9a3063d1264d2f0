/*
 * Filter screen state holding selected item groups, filter key-value pairs and a confirmation
 * flag.
 */
package app.filter

import app.main.ListItemModel

internal data class WithFilters(
    val selectedItems: Set<List<ListItemModel>>,
    val filtersMap: Map<String, String>,
    val isConfirmed: Boolean
) : FilterUiState
