package ads.list

/**
 * UI state of the toolbar.
 */
data class ToolbarUiState(val title: String)
