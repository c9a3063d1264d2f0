/*
 * Holds the search toolbar's text and whether the toolbar should have focus.
 */
package app.mapdraw2

data class ToolbarUiState(
    val address: String?,
    val hasFocus: Boolean,
)
